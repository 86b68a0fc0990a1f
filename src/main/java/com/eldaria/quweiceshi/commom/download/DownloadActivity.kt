/*
 * Opens a download screen whose presenter loads url into the web view together with the progress
 * and layout views. When a result arrives with request code 10086 and RESULT_OK, the APK stored at
 * DownloadTask.destPath is installed.
 */
package com.eldaria.quweiceshi.commom.download

import android.content.Intent
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.download.model.DownloadTask
import com.eldaria.quweiceshi.commom.download.presenter.DownloadPresenter
import com.eldaria.quweiceshi.commom.download.view.IDownloadView
import com.eldaria.quweiceshi.okhttp.Constants
import kotlinx.android.synthetic.main.activity_download.*

class DownloadActivity : BaseMvpActivity<DownloadPresenter>(), IDownloadView {
    // initView reads this field, so any change to it must happen before initView runs.
    var url: String = Constants.url
    override fun initData() {
    }

    override fun initView() {
        mPresenter=DownloadPresenter(this,this)
        initTitle("下载")

        mPresenter?.MyWeb(webView,url,pro,relative)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code combined with RESULT_OK starts the install. Every other result
        // stops after the base class handling.
        if (requestCode == 10086) { // resultCode是该activity的结果。
            if (resultCode == RESULT_OK)
                DownloadTask.installApk(
                    this@DownloadActivity,
                    DownloadTask.destPath
                )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_download
    }
}
