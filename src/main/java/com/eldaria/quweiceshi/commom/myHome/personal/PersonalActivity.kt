/*
 * Lets the user replace the picture shown in wechatl. Tapping ReplacePicture either asks for the
 * camera permission or starts OpenCamera. The result comes back through onActivityResult, which
 * gets a file path, hands it to PersonalPresenter and decodes it into the image view. initView
 * must run first, because it creates both openCamera and mPresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.personal

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.ActivityCompat

import camera.OpenCamera

import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.myHome.personal.presenter.PersonalPresenter
import com.eldaria.quweiceshi.commom.myHome.personal.view.IPersonalView
import com.eldaria.quweiceshi.utils.ResString

import kotlinx.android.synthetic.main.activity_personal.*

class PersonalActivity : BaseMvpActivity<PersonalPresenter>(), IPersonalView {
    // Created in initView with ReplacePicture, and read only after that.
    var openCamera: OpenCamera? = null

    override fun initData() {
    }

    override fun initView() {
        openCamera = OpenCamera(this, ReplacePicture)

        initTitle(ResString.getString(R.string.Edit))
        mPresenter = PersonalPresenter(this, this)

        ReplacePicture.setOnClickListener {
            // If the permission is already granted, the camera opens at once. Otherwise this tap
            // only asks for the permission, and the request carries
            // PersonalPresenter.REQUEST_CAMERA as its code.
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    PersonalPresenter.REQUEST_CAMERA
                )
            } else {
                openCamera?.init()
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an intent, such as a cancelled pick, leaves the current picture
        // unchanged.
        if (data == null) {
            return
        }

        when (requestCode) {
            21 -> {
                // Both SDK branches read the path from the "image_Path" extra. If that extra is
                // missing, path is null and the !! in setPath throws NullPointerException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val path = data.getStringExtra("image_Path")
                    mPresenter?.setPath(path)
                    setPath(path!!)
                } else {
                    val path = data.getStringExtra("image_Path")
                    mPresenter?.setPath(path)
                    setPath(path!!)
                }
            }
            160 -> {
                // For request code 160, OpenCamera reads the returned intent before its cameraFile
                // is used below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //4.4及以上系统使用这个方法处理照片
                    openCamera?.handleImageOnKitKat(data)
                } else {
                    //4.4以下系统使用这个方法处理照片
                    openCamera?.handleImageBeforeKitKat(data)
                }

                if (openCamera!!.cameraFile.path != null) {
                    val path: String = openCamera!!.cameraFile.path

                    mPresenter?.setPath(path)
                    setPath(path)
                }
            }
        }


    }

    // If decodeFile cannot decode the file it returns null, and setImageBitmap(null) then clears
    // the image.
    fun setPath(path: String) {
        wechatl.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal
    }

}
