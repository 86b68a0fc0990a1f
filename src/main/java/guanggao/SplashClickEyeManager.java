/*
 * Holds a single flag telling whether the click-eye effect is supported.
 * startSplashClickEyeAnimation plays no animation: it reports a start of 0 ms, detaches the splash
 * view from its parent and reports the end, all synchronously within the call.
 */
package guanggao;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏点睛：动画结束时把开屏视图移走；开屏广告和视图不必保存
 */
public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private boolean supportSplashClickEye;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSplashInfo(TTSplashAd ad, View splashView, View decorView) {
    }

    public void clearSplashStaticData() {
    }

    public void startSplashClickEyeAnimation(View splash, ViewGroup decorView, ViewGroup target, AnimationCallBack callBack) {
        callBack.animationStart(0);
        // Skips removal when the view has no ViewGroup parent, so a view that is already detached
        // is accepted.
        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        callBack.animationEnd();
    }
}
