// Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which cannot be reached here:
// constants of the reward ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {}

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
