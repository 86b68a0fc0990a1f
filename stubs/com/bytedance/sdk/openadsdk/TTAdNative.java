// Stand-in for the ad SDK's loader: no ad service here, every load answers onError (no ad).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    static final int NO_AD = -1;
    static final String MSG = "暂无广告";

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    /**
     * Ignores the slot and the timeout and calls onError at once on the caller's thread; the SDK
     * requests ads over the network.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout) { l.onError(NO_AD, MSG); }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { l.onError(NO_AD, MSG); }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) { l.onError(NO_AD, MSG); }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { l.onError(NO_AD, MSG); }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) { l.onError(NO_AD, MSG); }
}
