// Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which cannot be reached here:
// what an ad request is for.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
