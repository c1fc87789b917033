/*
 * Shows the account screen. initView wires each row and button to its action once. bindView
 * recomputes the buy-VIP row, the user id, the VIP label and the logout and delete buttons from
 * CacheUtils. bindView runs on every onResume and after a successful deletion, a logout, a
 * recover-VIP callback or an OK result for code 100, so the screen tracks the cache without
 * keeping its own copy. Deleting an account goes through a confirm dialog, then a password dialog,
 * then LoginViewModel, whose reply arrives through the observer set in initObservers.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.databinding.ScFragmentMeBinding
import com.solneto.screencapture.ensureLogin
import com.solneto.screencapture.ensureLoginClick
import com.solneto.screencapture.utils.VipUtils
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.CommonNavigations
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.PublicUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.solneto.xbqcore.utils.showRecoverVipDialog

class MeFragment : BaseFragment<ScFragmentMeBinding, LoginViewModel>() {
    /**
     * Only onActivityResult reads this; no call in this class launches an activity with it.
     */
    private val REQUEST_CODE_LOGIN = 100

    override fun getLayoutId(): Int {
        return R.layout.sc_fragment_me
    }

    override fun initObservers() {
        // Observed with the fragment as owner. On success it goes through ensureLogin, the same
        // path logout uses. On failure it shows the server message and leaves the view unchanged.
        viewModel.deletUserBySelfLiveData.observe(this, Observer { response ->
            if (response.success()) {
                ToastUtils.show("成功注销账号")
                ensureLogin { bindView() }
            } else {
                ToastUtils.show("注销失败，" + response.message)
            }
        })
    }

    override fun initView() {
        viewBinding.tvAppName.text = PublicUtils.getAppName() + "-用户中心"

        // This row's visibility is set once, at the end of initView, from CacheUtils.isFree, not
        // in bindView.
        viewBinding.llMergeFeatureFromOrder.ensureLoginClick(requireActivity()) {
            showRecoverVipDialog(requireActivity()) { bindView() }
        }

        viewBinding.llPrivacyPolicy.onDebouncedClick {
            CommonNavigations.goActPrivacyPolicy()
        }
        viewBinding.llUserAgreenment.onDebouncedClick {
            CommonNavigations.goActUserAgreement()
        }
        viewBinding.llFeedBack.ensureLoginClick(requireActivity()) {
            ActivityUtils.startActivity(FeedbackActivity::class.java)
        }

        viewBinding.llAboutUs.onDebouncedClick {
            ScNavigations.goActAbout()
        }

        viewBinding.rlBuyVip.onDebouncedClick {
            VipUtils.goBuyVip()
        }

        viewBinding.btnExitLogin.onDebouncedClick {
            exitLogin()
        }

        viewBinding.btnDeleteUserBySelf.onDebouncedClick {
            deleteUserBySelf()
        }

        viewBinding.container.onDebouncedClick {
            this.ensureLogin { //如果未登录，跳转登录
                bindView() //已登录，刷新
            }
        }

        // The safe calls give null when the fragment has no context, and in that case the icon is
        // left as it is.
        val appIcon = context?.applicationInfo?.icon //应用图标
        if (appIcon != null) {
            viewBinding.ivRecordIcon.setImageResource(appIcon)
        }

        // Because this is decided only here, a change in isFree after the view is built shows up
        // only when initView runs again.
        viewBinding.llMergeFeatureFromOrder.visibility = if (CacheUtils.isFree()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ad view is set up once the activity exists, because init takes requireActivity(),
        // which throws when the fragment is not attached.
        loadAd()
    }

    private fun loadAd() {
        viewBinding.adview.init("mine", requireActivity())
    }

    private fun deleteUserBySelf() {
        DialogUtils.showConfirm(
            context,
            "真的要注销账号吗？账号注销后将不再可用。请谨慎操作"
        ) { dialog, which ->
            dialog.dismiss()
            // Opened only after the confirm dialog is dismissed. Empty text returns early with a
            // toast, so the view model only ever gets a non-empty password.
            DialogUtils.showEditTextDialog(
                context,
                "请输入您的密码",
                "",
                "确认删除"
            ) { editDialog, text ->
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("密码不能为空")
                    return@showEditTextDialog
                }
                viewModel.deleteUserBySelf(text)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Calling bindView on each resume makes login or VIP changes made while the fragment was
        // paused visible on return.
        bindView()
    }

    fun bindView() {
        // The buy row is hidden whenever isFreeOrVip is true, whether or not the user is logged
        // in.
        if (VipUtils.isFreeOrVip()) {
            viewBinding.rlBuyVip.visibility = View.GONE
        } else {
            viewBinding.rlBuyVip.visibility = View.VISIBLE
        }

        if (CacheUtils.isLogin()) {
            viewBinding.tvUserId.text = CacheUtils.getLoginData().userId
            // For example, a logged-in user without SCREEN_CAPTURE sees their user id and the
            // ordinary-user label, with no feature list.
            if (CacheUtils.canUse(FeatureEnum.SCREEN_CAPTURE)) {
                viewBinding.tvVipInfo.text =
                    "VIP用户(${CacheUtils.getLoginData().formatFeatures()})"
            } else {
                viewBinding.tvVipInfo.text = "普通用户"
            }
        } else {
            viewBinding.tvUserId.text = "未登录"
            viewBinding.tvVipInfo.text = ""
        }

        //自动登录不显示注销
        if (CacheUtils.isAutoLogin()) {
            viewBinding.btnExitLogin.visibility = View.GONE
            viewBinding.btnDeleteUserBySelf.visibility = View.GONE
        } else if (CacheUtils.isLogin()) {
            viewBinding.btnExitLogin.visibility = View.VISIBLE
            viewBinding.btnDeleteUserBySelf.visibility = View.VISIBLE
        } else {
            viewBinding.btnExitLogin.visibility = View.GONE
            viewBinding.btnDeleteUserBySelf.visibility = View.GONE
        }
    }

    private fun exitLogin() {
        // The cache is cleared before ensureLogin, so ensureLogin sees a logged-out state.
        CacheUtils.exitLogin()
        this.ensureLogin { //如果未登录，跳转登录
            bindView() //已登录，刷新
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match. A cancelled result leaves the display as
        // it is until the next onResume.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            bindView()
        }
    }
}
