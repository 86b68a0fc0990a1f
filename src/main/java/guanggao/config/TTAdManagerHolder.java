/*
 * Initialises the ad SDK with appId and logs the outcome under the TTAdManagerHolder tag; get
 * returns the SDK's manager, and the static code ids name the slots for splash, banner,
 * interstitial and rewarded ads. The ids are plain static fields, so assigning one before a load
 * changes which slot is requested.
 */
package guanggao.config;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告SDK的初始化和广告位ID
 */
public class TTAdManagerHolder {
    public static String appId = "YOUR_AD_APP_ID";
    public static String splashCodeId = "YOUR_SPLASH_CODE_ID";
    public static String bannerCodeId = "YOUR_BANNER_CODE_ID";
    public static String intersCodeId = "YOUR_INTERS_CODE_ID";
    public static String RewardCodeId = "YOUR_REWARD_CODE_ID";

    public static void init(Context context) {
        // The outcome arrives only through this callback and is only logged, so callers of init
        // are not told of a failure.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.d("TTAdManagerHolder", "init success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.d("TTAdManagerHolder", "init fail " + code + " " + msg);
            }
        });
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * One banner slot serves every height.
     */
    public static String getBannerCodeId(int heightDp) {
        return bannerCodeId;
    }
}
