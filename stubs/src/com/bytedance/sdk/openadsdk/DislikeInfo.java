// Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which cannot be reached here:
// the reasons an ad offers for "not interested".
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
