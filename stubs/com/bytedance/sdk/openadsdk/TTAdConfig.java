// Stand-in for the ad SDK's init configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String id) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
