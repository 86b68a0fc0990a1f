/*
 * Sets up a WebView for a download page with JavaScript on. Both .apk links and WebView download
 * events are sent to DownloadTask. Page progress appears on the same bar that later shows the
 * download percentage.
 */
package com.eldaria.quweiceshi.commom.download.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.download.model.DownloadTask;
import com.eldaria.quweiceshi.commom.download.view.IDownloadView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the download page; an .apk link is downloaded by DownloadTask (progress in pro) and then
 * handed to the system installer.
 */
public class DownloadPresenter extends BasePresenter<IDownloadView> {
    public DownloadPresenter(Activity activity, IDownloadView mView) {
        this.activity = activity;
        this.mView = mView;
    }

    /**
     * pro (inside relative, over the page) is shown while the page or the apk is loading.
     */
    public void MyWeb(WebView webView, String url, final ProgressBar pro, RelativeLayout relative) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning true keeps the WebView from navigating to the apk, and every other
                // link loads in the WebView as usual. The suffix test ignores case.
                if (!link.toLowerCase().endsWith(".apk")) return false;
                download(link, pro);
                return true;
            }
        });
        // This catches downloads started by links that the suffix test does not match.
        webView.setDownloadListener((link, userAgent, disposition, mimeType, length) -> download(link, pro));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                pro.setProgress(progress);
                pro.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    private void download(String link, ProgressBar pro) {
        // The bar is reset before each download so it does not start from the page's last
        // progress.
        pro.setProgress(0);
        pro.setVisibility(View.VISIBLE);
        DownloadTask.download(activity, link, pro);
    }
}
