/*
 * Checks how XbqAdConfig reads its two comma-separated key=value strings and which ad spots it
 * then allows, and that hiding one location leaves the others shown.
 */
package com.solneto.xbqad.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XbqAdConfigTest {

    @Test
    fun adsShowOnlyWhenSwitchedOnAndFullyConfigured() {
        // The asserts expect the full-width comma before kp to split too, an empty cp id to block
        // cp, and the entry "bad" without = to be ignored.
        XbqAdConfig.setConfigData(mapOf(
            "ad_config" to "type=csj,app=5001，kp=887,banner=946,cp=",
            "ad_show_config" to "kp=1,banner=0,cp=1,bad"))
        assertTrue(XbqAdConfig.isCsj())
        assertEquals("887", XbqAdConfig.kpId)
        assertTrue(XbqAdConfig.showKaiping())
        assertFalse("banner switched off", XbqAdConfig.showBanner())
        assertFalse("cp has no id", XbqAdConfig.showCp())
        assertFalse("tp is absent from both", XbqAdConfig.showTp())

        // With an empty app id, kp stays hidden even though it is switched on and has an id.
        XbqAdConfig.setConfigData(mapOf("ad_config" to "app=,kp=887", "ad_show_config" to "kp=1"))
        assertFalse("no app id", XbqAdConfig.showKaiping())
    }

    @Test
    fun aLocationHiddenForThisInstanceStaysHidden() {
        assertTrue(XbqAdConfig.isShowInAppInstance("me"))
        XbqAdConfig.hideInAppInstance("me")
        assertFalse(XbqAdConfig.isShowInAppInstance("me"))
        assertTrue(XbqAdConfig.isShowInAppInstance("record"))
    }
}
