// Stand-in for the ad SDK's ad slot (request parameters); the stand-in never loads, so nothing is kept.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String id) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setOrientation(int o) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
