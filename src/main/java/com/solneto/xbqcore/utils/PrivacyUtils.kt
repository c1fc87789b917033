package com.solneto.xbqcore.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 首次启动时的隐私政策授权：同意后记住，以后不再询问
 */
object PrivacyUtils {
    private const val PREFS = "privacy"
    private const val KEY_AGREED = "agreed"

    fun showPrivacyPolicyDialog(activity: Activity, onAgree: PrivacyCallback, onDisagree: PrivacyCallback) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            onAgree.action()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setMessage(
                "欢迎使用" + PublicUtils.getAppName() + "！请您仔细阅读《用户协议》和《隐私政策》，" +
                        "我们会按照其中的约定收集和使用您的信息。点击“同意”即表示您已阅读并同意上述协议。"
            )
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
                onAgree.action()
            }
            .setNegativeButton("不同意") { _, _ -> onDisagree.action() }
            .show()
    }

    interface PrivacyCallback {
        fun action()
    }
}
