package com.solneto.screencapture

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.solneto.screencapture.service.ScreenRecordService
import com.solneto.screencapture.ui.LocalVideosFragment
import com.solneto.screencapture.ui.MainActivity
import com.solneto.screencapture.ui.MeFragment
import com.solneto.screencapture.ui.RecordFragment
import com.solneto.screencapture.ui.VideoWorksFragment
import com.solneto.testing.latestToast
import com.solneto.testing.tapAgain
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.ui.PrivacyActivity
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqserver.XbqServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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
class StartupTest {
    private lateinit var server: XbqServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
    }

    @After
    fun stopServer() = server.stop()

    private fun launchAndAgree(agree: Boolean): WelcomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        consent.getButton(if (agree) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return welcome
    }

    @Test
    fun refusingConsentClosesTheWelcomeScreenAndItsLinksOpenThePolicy() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup()
        com.solneto.xbqcore.utils.CommonNavigations.goActUserAgreement()
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, policy.component!!.className)
        assertEquals("user_agreement", policy.getStringExtra("type"))
        assertTrue(launchAndAgree(false).isFinishing)
    }

    @Test
    fun registerThenLoginLeadsThroughTheSplashToTheMainScreen() {
        HttpUtils.getService(CommonApiService::class.java).register(RegisterUserDto("alice", "pw"))
        val welcome = launchAndAgree(true)
        val loginIntent = shadowOf(welcome).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        login.binding.ckbReadPrivacyAlready.isChecked = true
        login.binding.btnLogin.performClick()
        waitUntil { latestToast() == "请输入用户名" }
        login.binding.etPhoneNumber.setText("bob")
        login.binding.btnLogin.tapAgain()
        waitUntil { latestToast() == "请输入密码" }

        login.binding.btnGoRegister.performClick()
        val registerIntent = shadowOf(app).nextStartedActivity
        val register = Robolectric.buildActivity(RegisterActivity::class.java, registerIntent).setup().get()
        register.binding.ckbReadPrivacyAlready.isChecked = true
        register.binding.etPhoneNumber.setText("alice")
        register.binding.etPassword.setText("pw")
        register.binding.etPasswordConfirm.setText("other")
        register.binding.btnRegister.performClick()
        waitUntil { latestToast() == "两次输入的密码不一致" }
        register.binding.etPasswordConfirm.setText("pw")
        register.binding.btnRegister.tapAgain()
        waitUntil { latestToast() != "两次输入的密码不一致" }
        assertFalse(register.isFinishing)
        register.binding.etPhoneNumber.setText("bob")
        register.binding.btnRegister.tapAgain()
        waitUntil { register.isFinishing }
        assertEquals("注册成功", latestToast())

        login.binding.etPassword.setText("pw")
        login.binding.btnLogin.tapAgain()
        waitUntil { login.isFinishing }
        assertTrue(CacheUtils.isLogin())
        shadowOf(welcome).receiveResult(loginIntent, Activity.RESULT_OK, null)
        waitUntil { welcome.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSavedLoginLogsInSilentlyOnTheNextStart() {
        HttpUtils.getService(CommonApiService::class.java).register(RegisterUserDto("carol", "pw"))
        CacheUtils.setUserNamePassword("carol", "pw")
        val welcome = launchAndAgree(true)
        waitUntil { welcome.isFinishing }
        assertTrue(CacheUtils.isLogin())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainScreenSwitchesTabsStartsTheServiceAndExitsOnDoubleBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(ScreenRecordService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val shown = { main.supportFragmentManager.fragments.single { it.isVisible && it.tag != null && it !is com.solneto.screencapture.utils.activityforresult.StartActivityForResultHelper.ResultFragment }.javaClass }
        listOf(VideoWorksFragment::class.java, LocalVideosFragment::class.java, MeFragment::class.java, RecordFragment::class.java)
            .forEachIndexed { i, tab ->
                main.navigationController.setSelect((i + 1) % 4)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(tab, shown())
            }
        main.onBackPressed()
        assertEquals("连按两次返回键可退出程序", latestToast())
        assertFalse(main.isFinishing)
        // the second press ends the process (AppUtils.exitApp): the test's JVM keeps running
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { main.onBackPressed() }
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing)
    }
}
