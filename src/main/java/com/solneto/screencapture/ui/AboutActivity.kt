/*
 * Builds the about screen from runtime data. It fills in the app description with the app name,
 * shows a customer-service QQ line read from the app's metadata, and shows the launcher icon taken
 * from the package manager. It also adds an action-bar back arrow and loads the ad view, all
 * during initView.
 */
package com.solneto.screencapture.ui

import android.view.MenuItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityAboutBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.base.EmptyViewModel
import com.solneto.xbqcore.ext.fiveClick
import com.solneto.xbqcore.ui.DevInfoActivity
import com.solneto.xbqcore.utils.PublicUtils

class AboutActivity : BaseActivity<ScActivityAboutBinding, EmptyViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.sc_activity_about
    }

    /**
     * The home arrow triggers onBackPressed. The item still falls through to the superclass, whose
     * result is returned for every menu item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initObservers() {
    }

    override fun initView() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.back_arrow)
        }

        // The app_desc string holds the literal token APP_NAME, which is replaced with the name
        // from PublicUtils.
        viewBinding.tvAppDesc.text = getString(R.string.app_desc).replace("APP_NAME", PublicUtils.getAppName())
        viewBinding.tvKefuqq.text = "客服QQ：" + MetaDataUtils.getMetaDataInApp("QQ")

        val pn = packageName
        // Reads this app's own package info with no flags, only to get the icon resource id from
        // its application info.
        val pi = packageManager.getPackageInfo(pn, 0)
        val ico = pi.applicationInfo.icon
        viewBinding.tvAppIcon.setImageResource(ico)

        // five taps on the app icon open the developer info screen
        viewBinding.tvAppIcon.fiveClick {
            ActivityUtils.startActivity(DevInfoActivity::class.java)
        }

        loadAd()
    }

    fun loadAd() {
        viewBinding.adview.init("about", this)
    }
}
