// Stand-in for the ad SDK's splash click-eye listener.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    void onSplashClickEyeAnimationStart();
    void onSplashClickEyeAnimationFinish();
    boolean isSupportSplashClickEye(boolean isSupport);
}
