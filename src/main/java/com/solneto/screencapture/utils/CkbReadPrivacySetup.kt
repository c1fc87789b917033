/*
 * Turns the checkbox's agreement label into text with two tappable regions, one opening the user
 * agreement screen and one opening the privacy policy screen. setup reads the string resource,
 * finds each bracketed title, puts a ClickableSpan over it, and only then assigns the text and
 * LinkMovementMethod to the checkbox. Without that movement method, the spans would not receive
 * taps.
 */
package com.solneto.screencapture.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox

import com.solneto.screencapture.R
import com.solneto.xbqcore.utils.CommonNavigations

class CkbReadPrivacySetup(val ckb: CheckBox) {
    fun setup() {
        val text = ckb.context.getText(R.string.ckb_read_agree_privacy_agreement)
        val spannableString = SpannableString(text)
        // The resource text must contain both bracketed titles exactly as written here, and each
        // span covers the title together with its brackets.
        val indexUserAgreement = text.indexOf("《用户协议》")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonNavigations.goActUserAgreement()
            }
        }, indexUserAgreement, indexUserAgreement + "《用户协议》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val indexPrivacyPolicy = text.indexOf("《隐私政策》")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonNavigations.goActPrivacyPolicy()
            }
        }, indexPrivacyPolicy, indexPrivacyPolicy + "《隐私政策》".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ckb.text = spannableString
        ckb.movementMethod = LinkMovementMethod.getInstance()
    }
}
