/*
 * Startup screen that gates app entry. It first shows the privacy policy dialog. Agreeing
 * initializes analytics, requires login and then loads the splash ad, whose completion opens the
 * main screen and finishes this one. Declining finishes the activity immediately. A login result
 * with request code 100 and RESULT_OK also goes straight to the main screen.
 */
package com.solneto.screencapture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.solneto.screencapture.databinding.ActivityStartBinding
import com.solneto.xbqad.XbqAd
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.PrivacyUtils
import com.solneto.xbqcore.utils.PublicUtils
import com.solneto.xbqcore.utils.UMengUtils

import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity<ActivityStartBinding,LoginViewModel>() {

    /**
     * Request code matched in onActivityResult to recognize the login reply.
     */
    private val REQUEST_CODE_LOGIN = 100

    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both window changes happen before super.onCreate, since Android allows
        // requestWindowFeature only before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        viewBinding.tvAppName.setText(PublicUtils.getAppName())
        viewBinding.ivAppIcon.setImageResource(applicationInfo.icon)

        //签订隐私协议
        PrivacyUtils.showPrivacyPolicyDialog(this,object :PrivacyUtils.PrivacyCallback{
            override fun action() {
                doAfterPrivacy()
            }
        },object :PrivacyUtils.PrivacyCallback{
            override fun action() {
                finish()
            }
        })

    }

    override fun initObservers() {

    }

    /**
     * Analytics is initialized only after the user accepts the privacy policy, never before.
     */
    private fun doAfterPrivacy() {

        UMengUtils.init(applicationContext)

        ensureLogin {
            loadAdAndGoMain()
        }
    }

    fun loadAdAndGoMain(){

        // Ad setup runs in lifecycleScope, so it is cancelled if this activity is destroyed first.
        lifecycleScope.launch {
            XbqAd.init(this@WelcomeActivity,CacheUtils.getConfigs())

            // The adview callback opens the main screen and then finishes, so back does not return
            // to the welcome screen.
            viewBinding.adview.init {
                ScNavigations.goActMain()
                finish()
            }
        }
    }

    override fun processUIMessage(message: Message?) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled login, leaves the user on this screen.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            doAfterLoginSuccess()
        }
    }

    internal fun doAfterLoginSuccess() {
        ScNavigations.goActMain()
        finish()
    }

}
