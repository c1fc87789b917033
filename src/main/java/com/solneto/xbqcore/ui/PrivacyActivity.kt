/*
 * Shows one of two HTML string resources in a WebView, chosen by the intent's type extra, with the
 * app's name filled in and an OK button that closes the screen.
 */
package com.solneto.xbqcore.ui

import android.os.Bundle
import com.solneto.xbqcore.R
import com.solneto.xbqcore.base.NewBaseActivity
import com.solneto.xbqcore.databinding.ActivityPrivacyBinding
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.PublicUtils

/**
 * 隐私政策和用户协议界面（CommonNavigations.ACT_PRIVACY），"type" 区分显示哪一份本地页面
 */
class PrivacyActivity : NewBaseActivity<ActivityPrivacyBinding>(R.layout.activity_privacy) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other value, including a missing extra, shows the privacy policy.
        val userAgreement = intent.getStringExtra("type") == "user_agreement"
        title = getString(if (userAgreement) R.string.user_agreement else R.string.privacy_policy)
        val page = getString(if (userAgreement) R.string.user_agreement_page else R.string.privacy_policy_page)
        // Each APP_NAME placeholder in the page is replaced with the app's name before loading;
        // the null base URL leaves relative links without a base.
        binding.webview.loadDataWithBaseURL(null, page.replace("APP_NAME", PublicUtils.getAppName()), "text/html", "utf-8", null)
        // The debounced click keeps rapid repeated taps from calling finish more than once.
        binding.btnOK.onDebouncedClick { finish() }
    }
}
