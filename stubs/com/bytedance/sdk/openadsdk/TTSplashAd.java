// Stand-in for the ad SDK's splash ad (never produced by the stand-in loader).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    View getSplashView();
    int getInteractionType();
    void setSplashInteractionListener(AdInteractionListener l);
    void setDownloadListener(TTAppDownloadListener l);
    void setSplashClickEyeListener(ISplashClickEyeListener l);
    void splashClickEyeAnimationFinish();
}
