/*
 * Checks the Me tab of MainActivity against a local XbqServer: the header and logout, account
 * deletion, buying and recovering VIP, feedback, the policy pages and developer info. Each test
 * begins with a registered, logged-in user and the tab selected. Activities started before the
 * test are cleared, so opened() sees only what the test's own tap starts. opened() asserts the
 * next started activity's class and builds it from that intent, letting a test go on into the new
 * screen. Server replies come later, so their toasts and results are polled with waitUntil.
 */
package com.solneto.screencapture.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.solneto.screencapture.LoginActivity
import com.solneto.screencapture.R
import com.solneto.testing.latestToast
import com.solneto.testing.tapAgain
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.ui.CommonProductActivity
import com.solneto.xbqcore.ui.DevInfoActivity
import com.solneto.xbqcore.ui.PrivacyActivity
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqserver.XbqServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    private lateinit var server: XbqServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val api by lazy { HttpUtils.getService(CommonApiService::class.java) }
    private lateinit var me: MeFragment

    @Before
    fun loginAndOpenTheMeTab() {
        server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
        api.register(RegisterUserDto("dave", "pw"))
        CacheUtils.setLoginData(api.login(RegisterUserDto("dave", "pw")).data)
        CacheUtils.setUserNamePassword("dave", "pw")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 3 selects the fourth tab. Its MeFragment is looked up among the activity's
        // fragments after the looper has run the switch.
        main.navigationController.setSelect(3)
        shadowOf(Looper.getMainLooper()).idle()
        me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // Clears activities started while launching, so later checks of nextStartedActivity see
        // only what each test's taps start.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stopServer() = server.stop()

    private inline fun <reified T : android.app.Activity> opened(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // Building the activity from the captured intent lets the test drive the screen that was
        // opened.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which)

    @Test
    fun theHeaderShowsTheUserLogOutAsksForLoginAgainAndTheBannerStaysHidden() {
        val b = me.viewBinding
        assertEquals(CacheUtils.getLoginData().userId, b.tvUserId.text.toString())
        // A logged-in user without VIP is shown as an ordinary user, the buy-VIP row is visible,
        // and the ad container holds no views.
        assertEquals("普通用户", b.tvVipInfo.text.toString())
        assertEquals(View.VISIBLE, b.rlBuyVip.visibility)
        assertEquals(0, b.adview.childCount)

        b.btnExitLogin.performClick()
        // Logout requests the login screen for a result and clears the login. After onResume, the
        // header shows the not-logged-in text and hides the logout button.
        waitUntil { shadowOf(me.requireActivity()).peekNextStartedActivityForResult() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(me.requireActivity()).nextStartedActivityForResult.intent.component!!.className)
        assertFalse(CacheUtils.isLogin())
        me.onResume()
        assertEquals("未登录", b.tvUserId.text.toString())
        assertEquals(View.GONE, b.btnExitLogin.visibility)
        // Tapping the header again must start the login screen once more.
        b.container.tapAgain()
        waitUntil { shadowOf(me.requireActivity()).peekNextStartedActivityForResult()?.intent?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun deletingTheAccountNeedsTheRightPassword() {
        // The first dialog confirms the deletion. The second dialog, found after the looper runs,
        // asks for the password.
        me.viewBinding.btnDeleteUserBySelf.performClick()
        dialogButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The password field is the only focusable EditText in the latest dialog's window.
        val password = ShadowDialog.getLatestDialog().window!!.decorView.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>().single()
        val ok = dialogButton(DialogInterface.BUTTON_POSITIVE)
        ok.performClick()
        // An empty password is refused locally with a toast. A wrong one is refused by the server
        // and keeps the login; the right one logs out, and the server then rejects those
        // credentials.
        assertEquals("密码不能为空", latestToast())
        password.setText("wrong")
        ok.performClick()
        waitUntil { latestToast() == "注销失败，密码错误" }
        assertTrue(CacheUtils.isLogin())
        password.setText("pw")
        ok.performClick()
        waitUntil { latestToast() == "成功注销账号" }
        assertFalse(CacheUtils.isLogin())
        assertFalse(api.login(RegisterUserDto("dave", "pw")).success())
    }

    @Test
    fun buyingVipListsTheProductsAndAnUnpaidOrderGrantsNoVip() {
        me.viewBinding.rlBuyVip.performClick()
        val buy = opened<CommonProductActivity>()
        // The purchase screen opens for the screen-capture feature.
        assertEquals(FeatureEnum.SCREEN_CAPTURE.name, buy.featureName)
        val list = buy.viewBinding.recyclerview
        waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        // Measuring and laying out the list creates holders, so the second product can be
        // selected.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.solneto.xbqcore.R.id.llProductWrapper).performClick()
        buy.viewBinding.btnAlipay.performClick()
        // Payment first requires a contact phone number. With one entered, the order fails as
        // unpaid, no VIP is granted and the screen stays open.
        assertEquals("请填写手机号码", latestToast())
        buy.viewBinding.etContactPhone.setText("13800000000")
        buy.viewBinding.btnAlipay.performClick()
        waitUntil { latestToast() == "订单支付失败" }
        assertFalse(CacheUtils.canUse(FeatureEnum.SCREEN_CAPTURE))
        assertFalse(buy.isFinishing)
    }

    @Test
    fun recoveringVipFromAnUnknownOrderFails() {
        me.viewBinding.llMergeFeatureFromOrder.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val recover = dialog.findViewById<Button>(com.solneto.xbqcore.R.id.btnRecoverVip)
        recover.performClick()
        // Recovery first requires an order number. An unknown number is refused, and the dialog
        // stays shown.
        waitUntil { latestToast() == "请输入商户单号" }
        dialog.findViewById<EditText>(com.solneto.xbqcore.R.id.etOrderNo).setText("X1")
        recover.performClick()
        waitUntil { latestToast() == "订单不存在" }
        assertTrue(dialog.isShowing)
    }

    @Test
    fun feedbackNeedsATitleAndReachesTheServer() {
        me.viewBinding.llFeedBack.performClick()
        val feedback = opened<FeedbackActivity>()
        feedback.viewBinding.btnSubmit.performClick()
        // Submit checks the title, then the content, and each empty field gives its own toast.
        // With both filled, the screen finishes and shows a thank-you toast.
        assertEquals("标题不能为空。", latestToast())
        feedback.viewBinding.editTitle.setText("标题")
        feedback.viewBinding.btnSubmit.performClick()
        assertEquals("内容不能为空。", latestToast())
        feedback.viewBinding.editContent.setText("内容")
        feedback.viewBinding.btnSubmit.performClick()
        waitUntil { feedback.isFinishing }
        assertEquals("意见提交成功，感谢您的支持！", latestToast())
    }

    @Test
    fun policiesOpenAndFiveTapsOnTheAboutIconOpenDeveloperInfo() {
        me.viewBinding.llPrivacyPolicy.performClick()
        // Both policy rows open PrivacyActivity and differ only by the type extra.
        assertEquals("privacy_policy", opened<PrivacyActivity>().intent.getStringExtra("type"))
        me.viewBinding.llUserAgreenment.tapAgain()
        assertEquals("user_agreement", opened<PrivacyActivity>().intent.getStringExtra("type"))

        me.viewBinding.llAboutUs.performClick()
        val about = opened<AboutActivity>()
        assertEquals("客服QQ：暂无", about.viewBinding.tvKefuqq.text.toString())
        assertTrue(about.viewBinding.tvAppDesc.text.contains(app.getString(R.string.app_name)))
        // Four taps on the icon start nothing, and the fifth opens developer info.
        repeat(4) { about.viewBinding.tvAppIcon.performClick() }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        about.viewBinding.tvAppIcon.performClick()
        // an installed app is signed; Robolectric's package manager holds no signature of its own
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0102"))) }
        val dev = opened<DevInfoActivity>()
        // The developer info text includes the package name. Share wraps a send intent whose text
        // equals the shown info.
        assertTrue(dev.binding.tvInfo.text.contains("包名：" + app.packageName))
        dev.binding.btnShare.performClick()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(dev.binding.tvInfo.text.toString(), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
