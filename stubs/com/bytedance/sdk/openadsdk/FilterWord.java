// Stand-in for the ad SDK's dislike reason.
package com.bytedance.sdk.openadsdk;

public interface FilterWord {
    String getName();
}
