package com.solneto.xbqcore.utils

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * 首次启动时的隐私政策授权：同意后记住，以后不再询问；《用户协议》《隐私政策》可点开阅读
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
        val text = SpannableString(
            "欢迎使用" + PublicUtils.getAppName() + "！请您仔细阅读《用户协议》和《隐私政策》，" +
                    "我们会按照其中的约定收集和使用您的信息。点击“同意”即表示您已阅读并同意上述协议。"
        )
        link(text, "《用户协议》") { CommonNavigations.goActUserAgreement() }
        link(text, "《隐私政策》") { CommonNavigations.goActPrivacyPolicy() }
        val padding = DisplayUtils.dp2px(20f)
        val message = TextView(activity).apply {
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
            setPadding(padding, padding, padding, 0)
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议和隐私政策")
            .setView(message)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
                onAgree.action()
            }
            .setNegativeButton("不同意") { _, _ -> onDisagree.action() }
            .show()
    }

    private fun link(text: SpannableString, title: String, open: () -> Unit) {
        val start = text.indexOf(title)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open()
        }, start, start + title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    interface PrivacyCallback {
        fun action()
    }
}
