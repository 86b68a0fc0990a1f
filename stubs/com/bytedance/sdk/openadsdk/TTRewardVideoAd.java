// Stand-in for the ad SDK's reward video ad (never produced by the stand-in loader).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
