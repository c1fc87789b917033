/*
 * Checks that the app contains and declares the activities WeChat callbacks expect under
 * packageName.wxapi. Each check loads the class by name, then looks for it among the activities in
 * the package info. It returns a fixed OK constant, or a message naming what is missing, and
 * failures are logged under TAG. The boolean helpers compare a check's result with its constant.
 */
package com.solneto.xbqcore.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 检查微信开发环境相关的配置
 */
class WxEnvChcker(val context: Context) {

    /**
     * The OK constants serve both as return values and as the markers that isWxOpenEnvOk and
     * isWxPayEnvOk compare against.
     */
    companion object {
        /**
         * 微信开放平台环境已配置好
         */
        const val ENV_RESULT_OPEN_0K = "微信开放平台环境已配置好"
        /**
         * 微信支付环境已配置好
         */
        const val ENV_RESULT_PAY_OK = "微信支付环境已配置好"

        val TAG = WxEnvChcker::class.java.simpleName
    }

    /**
     * 检查环境
     */
    fun checkWxEnv():String{
        // For the package com.example.app this is com.example.app.wxapi.WXEntryActivity, so the
        // class must live in exactly that package.
        val name = context.packageName + ".wxapi.WXEntryActivity"
        try {
            val cls: Class<*>? = Class.forName(name)
            if (cls == null) {
                LogUtils.d(TAG,"没有添加WXEntryActivity类")
                return "没有添加WXEntryActivity类"
            }
            val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                .activities
            // Matches by fully qualified name, so the manifest entry must resolve to exactly this
            // class name.
            val activity = activities.find { it.name == name }
            if (activity == null) {
                LogUtils.d(TAG,"Manifest中没有配置WXEntryActivity")
                return "Manifest中没有配置WXEntryActivity"
            }
        } catch (e: Exception) {
            // Reached when the class cannot be loaded, or when a later step throws, such as a null
            // activities array. Both cases are reported as a missing class.
            LogUtils.d(TAG,"没有添加WXEntryActivity类")
            return "没有添加WXEntryActivity类"
        }
        return ENV_RESULT_OPEN_0K
    }

    /**
     * 微信第三方开发环境是否已经配置好了
     */
    fun isWxOpenEnvOk() = ENV_RESULT_OPEN_0K == checkWxEnv();

    /**
     * 检查微信支付环境
     */
    fun checkWxPayEnv():String{
        // Same steps as checkWxEnv, applied to WXPayEntryActivity.
        val name = context.packageName + ".wxapi.WXPayEntryActivity"
        try {
            val cls: Class<*>? = Class.forName(name)
            if (cls == null) {
                LogUtils.d(TAG,"没有添加WXPayEntryActivity类")
                return "没有添加WXPayEntryActivity类"
            }
            val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                .activities
            val activity = activities.find { it.name == name }
            if (activity == null) {
                LogUtils.d(TAG,"Manifest中没有配置WXPayEntryActivity")
                return "Manifest中没有配置WXPayEntryActivity"
            }
        } catch (e: Exception) {
            LogUtils.d(TAG,"没有添加WXPayEntryActivity类")
            return "没有添加WXPayEntryActivity类"
        }
        return ENV_RESULT_PAY_OK
    }

    /**
     * 微信支付环境是否已经配置好了
     */
    fun isWxPayEnvOk() = ENV_RESULT_PAY_OK == checkWxPayEnv();
}
