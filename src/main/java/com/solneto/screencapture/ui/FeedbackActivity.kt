/*
 * Collects a feedback title and body, checks them on the device and passes them to
 * FeedbackViewModel.addFeedback. The activity finishes only after addFeedbackLiveData reports
 * success. Otherwise the message that came back is shown as a toast.
 */
package com.solneto.screencapture.ui

import android.view.MenuItem
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityFeedbackBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.utils.ToastUtils

class FeedbackActivity : BaseActivity<ScActivityFeedbackBinding, FeedbackViewModel>() {
    override fun getLayoutId() = R.layout.sc_activity_feedback
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back button, and super still runs afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            title = "意见反馈"
        }
        viewBinding.adview.init("feedback", this)
        viewBinding.btnSubmit.setOnClickListener {
            // Both fields are trimmed, so input made only of spaces counts as empty and is
            // rejected before any request is sent.
            val title = viewBinding.editTitle.text.trim().toString()
            val content = viewBinding.editContent.text.trim().toString()
            if (title.isEmpty()) {
                ToastUtils.show("标题不能为空。")
                return@setOnClickListener
            }
            if (content.isEmpty()) {
                ToastUtils.show("内容不能为空。")
                return@setOnClickListener
            }
            viewModel.addFeedback(title, content)
        }
    }

    override fun initObservers() {
        // Observed with the activity as owner, so results stop arriving once the activity is
        // destroyed.
        viewModel.addFeedbackLiveData.observe(this) {
            if (it.success()) {
                ToastUtils.show("意见提交成功，感谢您的支持！")
                finish()
            } else {
                ToastUtils.show(it.message)
            }
        }
    }
}
