/*
 * Starts the TTAdSdk only when the stored config selects this platform and gives a non-empty app
 * id, and turns the SDK's init callback into a suspend result. On success it creates the shared
 * TTAdNative exposed as globalTTAdNative, and get() returns the manager only after the SDK reports
 * a successful init.
 */
package com.solneto.xbqad.csj

import android.content.Context
import android.content.pm.PackageManager
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.solneto.xbqad.utils.XbqAdConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CsjAd {
    private const val TAG = "TTAdManagerHolder"

    /**
     * 返回TTAdManager，SDK未初始化成功时返回null
     */
    fun get(): TTAdManager? {
        return if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.getAdManager()
        } else {
            null
        }
    }

    /**
     * Stays null until the init callback reports success, so a skipped or failed init leaves it
     * null.
     */
    var globalTTAdNative: TTAdNative? = null
        private set

    suspend fun init(context: Context) {
        // When either check fails, init returns without touching the SDK, and get() and
        // globalTTAdNative keep returning null.
        if (XbqAdConfig.isCsj() && XbqAdConfig.appId.isNotEmpty()) {
            doInit(context.applicationContext, XbqAdConfig.appId)
        }
    }

    internal suspend fun doInit(context: Context, appId: String): Boolean {
        // Suspends until one of the two callbacks fires, and each callback resumes exactly once.
        return suspendCoroutine { result ->
            TTAdSdk.init(
                context.applicationContext, buildConfig(context, appId),
                object : TTAdSdk.InitCallback {
                    override fun success() {
                        // Assigned before resuming, so the caller sees the native instance as soon
                        // as it continues.
                        globalTTAdNative = TTAdSdk.getAdManager().createAdNative(context.applicationContext)
                        result.resume(true)
                    }

                    override fun fail(code: Int, msg: String) {
                        // The error code and message are dropped, and the caller only receives
                        // false.
                        result.resume(false)
                    }
                })
        }
    }

    private fun buildConfig(context: Context, appId: String): TTAdConfig {
        // If the package lookup throws NameNotFoundException, the app name falls back to an empty
        // string.
        val appName = try {
            val packageManager = context.packageManager
            val packageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.applicationInfo.loadLabel(packageManager).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return TTAdConfig.Builder().appId(appId)
            .appName(appName)
            .titleBarTheme(-1)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType()
            //支持多进程
            .supportMultiProcess(true)
            .build()
    }

}
