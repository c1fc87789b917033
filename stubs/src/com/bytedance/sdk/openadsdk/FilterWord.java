// Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which cannot be reached here:
// one "not interested" reason.
package com.bytedance.sdk.openadsdk;

public interface FilterWord {
    String getName();
}
