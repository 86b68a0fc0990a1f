// Stand-in for the ad SDK's "why this ad" entry.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
    String getName();
}
