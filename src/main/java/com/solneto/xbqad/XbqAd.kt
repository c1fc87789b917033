/*
 * Saves the platform-to-key map first, since CsjAd.init reads that stored config to decide whether
 * to start.
 */
package com.solneto.xbqad

import android.content.Context
import com.solneto.xbqad.csj.CsjAd
import com.solneto.xbqad.utils.XbqAdConfig

object XbqAd {
    /**
     * @param configs 平台标识对应key
     */
    suspend fun init(context: Context, configs: Map<String, String>) {
        XbqAdConfig.setConfigData(configs)
        CsjAd.init(context)
    }
}
