/*
 * Builds a readable multi-line report of the device density bucket, app identity, signing
 * fingerprints, WeChat setup checks and cached configuration. getDevEnvirontment appends labelled
 * lines to one StringBuilder. Each line starts with a newline, so the result begins with an empty
 * line. getDpi maps the system horizontal dpi to a density bucket name. WxEnvChcker does the
 * WeChat checks, and the config values come from CacheUtils.
 */
package com.solneto.xbqcore.utils

import android.content.Context
import android.content.res.Resources
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.solneto.xbqcore.R
import com.solneto.xbqcore.constants.SysConfigEnum
import com.solneto.xbqcore.net.BaseDto

object DevEnvironmentUtils {
    /**
     * 获取当前的开发环境信息
     */
    fun getDevEnvirontment(context:Context): String {
        return StringBuilder().apply {
            // A new BaseDto is created here only to read its appMarket and agencyChannel values.
            val baseDto = BaseDto()
            append("\n手机DPI：" + getDpi())
            append("\n应用名称：" + getAppName())
            append("\n包名：" + getAppPackage())
            append("\n版本名：" + getAppInfo().versionName)
            append("\n版本号：" + getAppVersionCode())
            append("\n市场：" + baseDto.appMarket)
            append("\n渠道：" + baseDto.agencyChannel)
            append("\n发布时间：" + context.resources.getText(R.string.app_build_time))
            // Only the first MD5 signature is used. Colons are removed and letters are lowercased,
            // so "AB:CD" becomes "abcd". With no signatures the null result is appended as "null".
            append("\nMD5签名：" + AppUtils.getAppSignaturesMD5().firstOrNull()?.replace(":", "")?.toLowerCase())
            append("\nSHA1签名：" + AppUtils.getAppSignaturesSHA1().firstOrNull())
            append("\nSHA256签名：" + AppUtils.getAppSignaturesSHA256().firstOrNull())
            // Each check returns either its fixed OK message or a message naming what is missing.
            append("\n微信开发环境：" + WxEnvChcker(context).checkWxEnv())
            append("\n微信支付环境：" + WxEnvChcker(context).checkWxPayEnv())
            append("\n微信AppID：" + CacheUtils.getConfig(SysConfigEnum.WX_APPID))
            append("\nConfig：\n" + GsonUtils.toJson(CacheUtils.getConfigs()))
        }.toString()
    }

    /**
     * 按系统的 xdpi 划分密度等级，超出范围时返回空串
     */
    fun getDpi(): String {
        val dm = Resources.getSystem().displayMetrics
        // Buckets the horizontal physical dpi, and each upper bound is inclusive. For example,
        // 160.0 gives "mdpi" and 401.5 gives "xxhdpi".
        val densityDpi = dm.xdpi
        var lpmDpi = "";
        if (densityDpi >= 0 && densityDpi <= 120) {
            lpmDpi = "ldpi";
        } else if (densityDpi > 120 && densityDpi <= 160) {
            lpmDpi = "mdpi";
        } else if (densityDpi > 160 && densityDpi <= 240) {
            lpmDpi = "hdpi";
        } else if (densityDpi > 240 && densityDpi <= 320) {
            lpmDpi = "xhdpi";
        } else if (densityDpi > 320 && densityDpi <= 480) {
            lpmDpi = "xxhdpi";
        } else if (densityDpi > 480 && densityDpi <= 640) {
            lpmDpi = "xxxhdpi";
        }
        // A value below 0 or above 640 matches no branch and leaves the empty string.
        return lpmDpi;
    }
}
