/*
 * Shows the development-environment report in a text view, with a back button that closes the
 * screen and a share button that sends the report text. The report is built once, in onCreate.
 */
package com.solneto.xbqcore.ui

import android.os.Bundle
import com.solneto.xbqcore.R
import com.solneto.xbqcore.base.NewBaseActivity
import com.solneto.xbqcore.databinding.ActivityDevInfoBinding
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.DevEnvironmentUtils
import com.solneto.xbqcore.utils.ShareFileUtils

/**
 * 开发环境信息汇总界面
 */
class DevInfoActivity : NewBaseActivity<ActivityDevInfoBinding>(R.layout.activity_dev_info) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvInfo.text = DevEnvironmentUtils.getDevEnvirontment(this)
        binding.btnBack.onDebouncedClick { finish() }
        binding.btnShare.onDebouncedClick {
            // Shares the text currently on screen rather than building the report again, so the
            // shared copy matches what the user sees.
            ShareFileUtils.shareText(this@DevInfoActivity, binding.tvInfo.text.toString())
        }
    }
}
