// Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which cannot be reached here:
// the "why this ad" prompt.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
}
