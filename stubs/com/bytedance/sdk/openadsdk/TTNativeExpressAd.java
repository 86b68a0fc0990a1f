// Stand-in for the ad SDK's express (template) ad (never produced by the stand-in loader).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    void render();
    View getExpressAdView();
    int getImageMode();
    int getInteractionType();
    DislikeInfo getDislikeInfo();
    void setExpressInteractionListener(ExpressAdInteractionListener l);
    void setDownloadListener(TTAppDownloadListener l);
    void setDislikeDialog(TTDislikeDialogAbstract dialog);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void showInteractionExpressAd(Activity activity);
}
