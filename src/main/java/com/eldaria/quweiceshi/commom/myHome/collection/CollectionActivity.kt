/*
 * A form screen where the user types content and an email and can attach a photo through the add
 * icon. initView creates the presenter and an OpenCamera bound to that icon. Tapping the icon
 * starts the camera only when camera permission is already granted, otherwise it only asks for it.
 * Photo results come back through onActivityResult under two request codes and end in setPath,
 * which decodes the file into the icon. Save passes both texts to the presenter's bcont only when
 * content is non-empty.
 */
package com.eldaria.quweiceshi.commom.myHome.collection

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import camera.OpenCamera

import com.blankj.utilcode.util.ToastUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.myHome.collection.presenter.CollectionPresenter
import com.eldaria.quweiceshi.commom.myHome.collection.view.ICollectionView
import com.eldaria.quweiceshi.utils.ResString

class CollectionActivity : BaseMvpActivity<CollectionPresenter>(), ICollectionView {

    override fun getLayoutId(): Int = R.layout.activity_collection
    /**
     * Nullable because it is created in initView; it must exist before a result arrives, since the
     * photo branch dereferences it with !!.
     */
    var openCamera :OpenCamera ?=null
    override fun initView() {
        initTitle(ResString.getString(R.string.GoodsCollection))
        mPresenter = CollectionPresenter(this,this)
        openCamera = OpenCamera(this@CollectionActivity,findViewById<ImageView>(R.id.icon_add))
        findViewById<ImageView>(R.id.icon_add).setOnClickListener {
            // Copying the mutable property into a local lets the null check below smart-cast it.
            var camera =openCamera
            // When permission is missing, only the request is sent, so the user has to tap the
            // icon again once it is granted.
            if (ActivityCompat.checkSelfPermission(this@CollectionActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@CollectionActivity, arrayOf(Manifest.permission.CAMERA), 3002)
            } else {

                if (camera !=null){
                    camera.init()
                }
            }

        }
        findViewById<TextView>(R.id.save).setOnClickListener {
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.content).text.toString())){
                // Only content is checked, so the email may be passed as an empty string.
                mPresenter?.bcont(findViewById<EditText>(R.id.content).text.toString(),findViewById<EditText>(R.id.email).text.toString())

            }else{
                // Shown when the content field is empty, and nothing is sent.
                ToastUtils.showLong("\u8bf7\u8f93\u5165\u60a8\u7684\u5efa\u8bae")
            }
        }

    }

    override fun initData() {

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored before any extra is read, so the icon keeps its
        // current image.
        if (data == null) {
            return
        }
        when(requestCode){
            21 ->if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The !! throws if the result carries no "image_Path" extra.
                var path: String = data.getStringExtra("image_Path")!!
                setPath(path)
            } else {
                var path : String = data.getStringExtra("image_Path")!!
                setPath(path)
            }

            160 ->{
                // OpenCamera handles the returned Intent first; the path is then read from its
                // camera file whichever handler ran.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //4.4及以上系统使用这个方法处理照片

                    openCamera?.handleImageOnKitKat(data)
                } else {
                    //4.4以下系统使用这个方法处理照片

                    openCamera?.handleImageBeforeKitKat(data)
                }
              var path = openCamera!!.getCameraFile().getPath()
                if (path != null) {
                    path = openCamera!!.getCameraFile().getPath()
                    setPath(path!!)
                }

            }
            else ->{
            }
        }

    }

    fun setPath(path: String){
        // decodeFile returns null when the file cannot be decoded, and the icon is then set to
        // that null bitmap.
        var bitmap = BitmapFactory.decodeFile(path)
        findViewById<ImageView>(R.id.icon_add).setImageBitmap(bitmap)

    }

}
