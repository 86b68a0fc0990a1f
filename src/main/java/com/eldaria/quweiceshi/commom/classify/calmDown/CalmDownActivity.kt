/*
 * Shows a summary card after a breathing session. It reads the start and end times from the
 * intent, writes the year, the time range and the duration into the card, loads a banner ad and
 * draws a QR code for Constants.url. The share button first asks for storage permission. Once it
 * is granted, the card view is rendered to a JPEG file and that file's path is passed to
 * ShareManager.
 */
package com.eldaria.quweiceshi.commom.classify.calmDown

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import camera.PermissionUtils
import com.blankj.utilcode.util.LogUtils
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.classify.calmDown.presenter.CalmDownPresenter
import com.eldaria.quweiceshi.commom.classify.calmDown.view.ICalmDownView
import com.eldaria.quweiceshi.okhttp.Constants
import com.eldaria.quweiceshi.utils.Config
import com.eldaria.quweiceshi.utils.FileUtil
import com.eldaria.quweiceshi.utils.QRCodeUtil
import com.eldaria.quweiceshi.utils.ShareManager
import com.eldaria.quweiceshi.utils.StatusBarUtil
import com.yanzhenjie.permission.Permission
import guanggao.config.TTAdManagerHolder
import kotlinx.android.synthetic.main.activity_calmdown.*
import java.io.FileOutputStream

class CalmDownActivity : BaseMvpActivity<CalmDownPresenter>(), ICalmDownView {
    override fun initView() {
        // The presenter must exist before loadExpressAd below, because the safe call would
        // otherwise skip the ad.
        mPresenter = CalmDownPresenter(this, this)
        StatusBarUtil.setTranslucentStatus(this@CalmDownActivity)
        // If an extra is missing, its time defaults to 0.
        val startTime = intent.getLongExtra("startTime", 0)
        val endTime = intent.getLongExtra("endTime", 0)
        mPresenter?.loadExpressAd(
            express_container,
            TTAdManagerHolder.getBannerCodeId(150),
            splashWidthDp,
            150f
        )
        // The duration is in whole seconds because each time is divided by 1000 before the
        // subtraction. For example, a start of 1,500 ms and an end of 62,900 ms give 62 - 1 = 61.
        LogUtils.v((endTime / 1000 - startTime / 1000).toString())
        year.text = Config.getYear(startTime)
        time.text = Config.getTime(startTime) + "-" + Config.getTime(endTime)
        // The duration is passed to changeTimeFormat as a string of seconds.
        textTime.text = "我刚刚进行了" + Config.changeTimeFormat("" + (endTime / 1000 - startTime / 1000)) + "的呼吸练习"
        close_img.setOnClickListener { finish() }
        save.text = "分享"
        save.setOnClickListener {
            PermissionUtils.applicationPermissions(
                this@CalmDownActivity, object : PermissionUtils.PermissionListener {
                    override fun onSuccess(context: Context) {
                        try {
                            // This runs only after permission is granted. Any exception from file
                            // creation, rendering or sharing is logged and the share is dropped.
                            val file = FileUtil.createImageFilePath(this@CalmDownActivity);

                            val mainBitmap: Bitmap = Config.createBitmapFromView(line1)
                            //最后，用compress方法对这个View的内容进行压缩，转化为图片。
                            // use closes the stream, also when compress throws.
                            FileOutputStream(file).use { fileOutputStream ->
                                mainBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                            }
                            // Clearing the list first means only this image's path is shared.
                            ShareManager.shardImageFileChoosePath.clear()
                            ShareManager.shardImageFileChoosePath.add(file.path)
                            ShareManager.getInstance()
                                .shareImages(this@CalmDownActivity)
                        } catch (e: Exception) {
                            LogUtils.v(e.toString())
                        }

                    }

                    // If permission is denied, nothing happens.
                    override fun onFailed(context: Context) {}
                },
                Permission.Group.STORAGE
            )

        }
        // The QR code is drawn at 500 by 500, in black on white.
        erweima.setImageBitmap(
            QRCodeUtil.createQRCodeBitmap(
                Constants.url,
                500,
                500,
                "UTF-8",
                "H",
                "1",
                Color.BLACK, Color.WHITE, null, 1.0f, null
            )
        )

    }


    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_calmdown
    }
}
