/*
 * Holds ad settings for the whole process. setConfigData parses two comma-separated name=value
 * strings from a map into ad ids and show flags, and each show check combines a flag with nonempty
 * ids. Per-location hiding for the current app run is kept separately and lasts as long as the
 * process.
 */
package com.solneto.xbqad.utils

object XbqAdConfig {
    var type = "csj"

    var appId = ""
    /**
     * 开屏广告id
     */
    var kpId = ""

    var bannerId = ""

    /**
     * 退屏广告id
     */
    var tpId = ""

    /**
     * 插屏广告id
     */
    var cpId = ""

    /**
     * 激励视频广告id
     */
    var jlspId = ""

    /**
     * 信息流广告id
     */
    var xxlId = ""

    private val adMap = linkedMapOf<String, String>()

    private val adShowMap = linkedMapOf<String, Boolean>()

    private val adShowInThisAppInstance = linkedMapOf<String, Boolean>()
    private var showKp = false
    private var showBanner = false
    private var showJlsp = false
    private var showXxl = false
    private var showCp = false
    private var showTp = false
    private var showHaoping = false

    /**
     * Entries split on ASCII or full-width commas and must split on = into exactly two parts, so
     * "kp=12,app=ab，x" yields kp and app, while x and "a=b=c" are dropped; spaces are not trimmed.
     * adMap is never cleared, so keys absent from a later call keep their earlier values.
     */
    fun setConfigData(map: Map<String, String>) {
        val adConfigStr = map["ad_config"] ?: ""
        val adConfigList = adConfigStr.split(",", "，").map { it.split("=") }.filter { it.size==2 }
        for ((name,value) in adConfigList) {
            adMap[name] = value
        }
        type = adMap["type"] ?: "csj"
        appId = adMap["app"] ?: ""
        kpId = adMap["kp"] ?: ""
        bannerId = adMap["banner"] ?: ""
        tpId = adMap["tp"] ?: ""
        cpId = adMap["cp"] ?: ""
        jlspId = adMap["jlsp"] ?: ""
        xxlId = adMap["xxl"] ?: ""

        val adShowConfigStr = map["ad_show_config"] ?: ""
        val adShowConfigList = adShowConfigStr.split(",", "，").map { it.split("=") }.filter { it.size==2 }
        for ((name,value) in adShowConfigList) {
            // Only the exact string "1" turns a location on; any other value stores false.
            adShowMap[name] = "1" == value
        }

        showKp = adShowMap["kp"] ?: false
        showBanner = adShowMap["banner"] ?: false
        showTp = adShowMap["tp"] ?: false
        showCp = adShowMap["cp"] ?: false
        showJlsp = adShowMap["jlsp"] ?: false
        showXxl = adShowMap["xxl"] ?: false
        showHaoping = adShowMap["hp"] ?: false
    }

    fun showKaiping() = showKp && appId.isNotEmpty() && kpId.isNotEmpty()
    fun showBanner() = showBanner && appId.isNotEmpty() && bannerId.isNotEmpty()
    fun showJlsp() = showJlsp && appId.isNotEmpty() && jlspId.isNotEmpty()
    fun showXxl() = showXxl && appId.isNotEmpty() && xxlId.isNotEmpty()
    fun showCp() = showCp && appId.isNotEmpty() && cpId.isNotEmpty()
    fun showTp() = showTp && appId.isNotEmpty() && tpId.isNotEmpty()
    fun showHaoping() = showHaoping
    fun isCsj() = type == "csj"
    fun isGdt() = type == "gdt"
    fun isBaidu() = type == "baidu"

    fun isShowInAppInstance(location: String): Boolean {
        // A location counts as shown until hideInAppInstance marks it false.
        return adShowInThisAppInstance[location] ?: true
    }

    fun hideInAppInstance(location: String) {
        adShowInThisAppInstance[location] = false
    }
}
