// Stand-in for the short-video SDK's configuration; only the init listener is kept.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    InitListener listener;

    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    public static class LuckConfig {
        public LuckConfig application(Application app) { return this; }
        public LuckConfig enableLuck(boolean enable) { return this; }
    }

    public static class Builder {
        private final DPSdkConfig c = new DPSdkConfig();
        /**
         * Setters other than initListener drop their value here; the SDK's builder keeps them in
         * the config.
         */
        public Builder debug(boolean b) { return this; }
        public Builder disableABTest(boolean b) { return this; }
        public Builder newUser(boolean b) { return this; }
        public Builder aliveSeconds(int s) { return this; }
        public Builder needInitAppLog(boolean b) { return this; }
        public Builder interestType(int t) { return this; }
        public Builder luckConfig(LuckConfig l) { return this; }
        public Builder initListener(InitListener l) { c.listener = l; return this; }
        public DPSdkConfig build() { return c; }
    }
}
