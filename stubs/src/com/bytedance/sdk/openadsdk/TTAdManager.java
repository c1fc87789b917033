// Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which cannot be reached here:
// the ad manager, which makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
