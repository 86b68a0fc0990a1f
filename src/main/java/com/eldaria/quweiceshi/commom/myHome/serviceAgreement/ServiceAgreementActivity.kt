/*
 * Shows one web page in a Tencent TBS WebView, using the CouponBean passed in the launching intent
 * under "bean". initView reads the bean, uses its name as the title, applies the settings from
 * initWebViewSetting, and loads the bean's url. It then installs a client that turns every later
 * navigation into a reload of that same url. The settings enable JavaScript, DOM storage, zoom and
 * an app cache kept in private app folders.
 */
package com.eldaria.quweiceshi.commom.myHome.serviceAgreement

import android.content.Context
import com.eldaria.quweiceshi.R
import com.eldaria.quweiceshi.base.BaseMvpActivity
import com.eldaria.quweiceshi.commom.myHome.serviceAgreement.presenter.ServiceAgreementPresenter
import com.eldaria.quweiceshi.commom.myHome.serviceAgreement.view.IServiceAgreementView
import com.eldaria.quweiceshi.commom.myHome.setting.bean.CouponBean
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.smtt.utils.TbsLog

import kotlinx.android.synthetic.main.activity_serviceagreement.*

class ServiceAgreementActivity : BaseMvpActivity<ServiceAgreementPresenter>(), IServiceAgreementView {
    // Set only in initView, from the intent extra.
    var bean: CouponBean?=null
    override fun initData() {
    }

    override fun initView() {
        // The cast throws if the "bean" extra is absent or is not a CouponBean, so the screen
        // needs that extra to open.
        bean=intent.getSerializableExtra("bean") as CouponBean
        initTitle(bean?.name)

        // The settings are applied before loadUrl, so the first load already uses them.
        initWebViewSetting(webView)
        //WebView加载web资源
        webView.loadUrl(bean?.url)

        // 所有跳转都重新加载当前协议页面
        webView.webViewClient = object : WebViewClient() {
            // Returning true tells the WebView the app has handled the request itself, so it never
            // goes to the requested address.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if(view!=null)
                view.loadUrl(bean?.url)
                return true
            }
        }


    }

    fun initWebViewSetting(mWebView: WebView) {
        val webSetting: WebSettings = mWebView.getSettings()
        // This allows file access inside the WebView.
        webSetting.setAllowFileAccess(true)
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        //是否支持缩放
        webSetting.setSupportZoom(true)
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setBuiltInZoomControls(true)
        // The WebView uses a wide viewport, which together with NARROW_COLUMNS fits the page to
        // the screen width.
        webSetting.setUseWideViewPort(true)
        //隐藏原声的缩放控件
        webSetting.setDisplayZoomControls(false)
        // With multiple windows off, links that ask for a new window stay in this WebView and so
        // also go through shouldOverrideUrlLoading.
        webSetting.setSupportMultipleWindows(false)
        webSetting.setAppCacheEnabled(true)
        webSetting.setDomStorageEnabled(true)
        webSetting.setJavaScriptEnabled(true)
        webSetting.setGeolocationEnabled(true)
        // Long.MAX_VALUE means the app cache has no practical size limit.
        webSetting.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        // getDir with MODE_PRIVATE creates the folder if it is missing, so each path exists
        // before the WebView gets it.
        webSetting.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath())
        webSetting.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath())
        webSetting.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath())
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND)
        val curTime: Long = System.currentTimeMillis()
        val time = System.currentTimeMillis() - curTime
        TbsLog.d("time-cost", "cost time: $time")
        // createInstance must come before getInstance, because getInstance needs an instance that
        // already exists.
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_serviceagreement
    }
}
