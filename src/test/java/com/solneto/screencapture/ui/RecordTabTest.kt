/*
 * Drives the record tab of MainActivity with RecordingHost as a rule. It covers the voice,
 * quality, orientation, float window and notification switches, the record and stop buttons, and
 * starting a recording from the notification while logged out. register starts a local XbqServer
 * on the base URL's port and creates an account, only in tests that need one. Permission and
 * overlay answers are set through Robolectric shadows before or during each step.
 */
package com.solneto.screencapture.ui

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import com.hjq.permissions.Permission
import com.solneto.screencapture.LoginActivity
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFragmentRecordBinding
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.record.RecordPrefUtils
import com.solneto.screencapture.service.HandleFloatWindowService
import com.solneto.screencapture.service.RecordConstants
import com.solneto.screencapture.service.ScreenRecordService
import com.solneto.testing.RecordingHost
import com.solneto.testing.awaitThumbnails
import com.solneto.testing.latestToast
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqserver.XbqServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The record tab of the main screen as a user drives it: settings, the record and stop buttons, the notification. */
@RunWith(RobolectricTestRunner::class)
class RecordTabTest {
    @get:Rule
    val host = RecordingHost()
    private val app = RuntimeEnvironment.getApplication()
    private val api = HttpUtils.getService(CommonApiService::class.java)
    /**
     * Stays null unless register runs, so stopServer calls stop only when a server exists.
     */
    private var server: XbqServer? = null

    private fun register(name: String) {
        server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
        api.register(RegisterUserDto(name, "pw"))
    }

    @After
    fun awaitRowThumbnails() = awaitThumbnails()

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * An extension on MainActivity, so each relaunched activity is read through its own
     * RecordFragment.
     */
    private val MainActivity.tab: ScFragmentRecordBinding get() = (recordFragment as RecordFragment).viewBinding

    private fun grantRecordPermissions() =
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, *Permission.Group.STORAGE)

    @Test
    fun refusingTheMicrophoneSwitchesVoiceOff() {
        ShadowSettings.setCanDrawOverlays(true)
        RecordPrefUtils.setEnableVoice(false)
        val main = launch().get()
        // Turning voice on without the microphone permission requests exactly RECORD_AUDIO. A
        // denial is passed straight to the activity and must turn off both the preference and the
        // switch.
        main.tab.switchToggleVoice.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RecordPrefUtils.enableVoice())
        assertFalse(main.tab.switchToggleVoice.isChecked)
    }

    @Test
    fun settingsAreKeptWhenTheTabIsRecreated() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        RecordPrefUtils.setEnableVoice(false)
        var main = launch()
        main.get().tab.rbRecordHorizontal.performClick()
        main.get().tab.switchToggleVoice.performClick()
        // Each quality button is clicked and the preference checked. The activity is then torn
        // down and relaunched to prove the choice is restored.
        for ((id, quality) in listOf(R.id.rb_common_quality to RecordConstants.RECORD_QUALITY_COMMON,
            R.id.rb_high_quality to RecordConstants.RECORD_QUALITY_HIGH, R.id.rb_super_quality to RecordConstants.RECORD_QUALITY_SUPPER,
            R.id.rb_standard_quality to RecordConstants.RECORD_QUALITY_STANDARD)) {
            main.get().tab.root.findViewById<RadioButton>(id).performClick()
            assertEquals(quality, RecordPrefUtils.getQuality())
            main.pause().stop().destroy()
            main = launch()
            assertTrue(main.get().tab.root.findViewById<RadioButton>(id).isChecked)
        }
        // The orientation and voice chosen before the loop survive all four relaunches.
        assertTrue(main.get().tab.rbRecordHorizontal.isChecked)
        assertTrue(main.get().tab.switchToggleVoice.isChecked)
        assertEquals(RecordConstants.RECORD_ORIENTATION_HORIZONTAL, RecordPrefUtils.getOrientation())
    }

    @Test
    fun floatWindowSwitchAsksForOverlaysAndStartsTheHandleOnlyOnceAllowedAndOffStopsIt() {
        val main = launch().get() // the switch is saved on, but shows off without overlays and asks for nothing unasked
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertTrue(RecordPrefUtils.enableFloatWindow())
        assertFalse(main.tab.switchToggleFloatWindow.isChecked)

        // Tapping opens the overlay permission settings for a result. A cancel while overlays are
        // still refused gives a toast and saves the switch off.
        main.tab.switchToggleFloatWindow.performClick()
        val refused = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, refused.intent.action)
        shadowOf(main).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        // idleFor also runs main-thread work delayed up to half a second after the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("未开启悬浮窗权限", latestToast())
        assertFalse(RecordPrefUtils.enableFloatWindow() || main.tab.switchToggleFloatWindow.isChecked)

        main.tab.switchToggleFloatWindow.performClick()
        val allowed = shadowOf(main).nextStartedActivityForResult
        // Overlays are allowed before the result arrives, so even a cancel result starts the
        // handle service. The started services are drained and searched for it.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(main).receiveResult(allowed.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), HandleFloatWindowService::class.java.name in started)

        // Turning the switch off saves it off and stops the handle service.
        main.tab.switchToggleFloatWindow.performClick()
        assertFalse(RecordPrefUtils.enableFloatWindow())
        assertEquals(HandleFloatWindowService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun notificationSwitchHidesAndShowsTheServiceNotificationAndOpensSettingsWhenNotificationsAreOff() {
        ShadowSettings.setCanDrawOverlays(true)
        // The record service runs under the host before the tab launches, so the switch acts on a
        // live foreground notification.
        val service = host.start(Robolectric.buildService(ScreenRecordService::class.java))
        val main = launch().get()
        // The first tap hides the notification by leaving the foreground. The second shows it
        // again, with a toast confirming notifications are on.
        main.tab.switchToggleNotification.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isForegroundStopped)

        main.tab.switchToggleNotification.performClick()
        assertEquals("已开启通知栏权限", latestToast())
        assertFalse(shadowOf(service).isForegroundStopped)

        main.tab.switchToggleNotification.performClick()
        // With notifications disabled in the system, turning the switch back on opens the app's
        // notification settings instead.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        main.tab.switchToggleNotification.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun recordButtonRecordsAndStopPutsTheVideoIntoMyRecordings() {
        register("erin")
        CacheUtils.setLoginData(api.login(RegisterUserDto("erin", "pw")).data)
        grantRecordPermissions()
        val main = launch().get()
        main.navigationController.setSelect(1)
        shadowOf(Looper.getMainLooper()).idle()
        // Visiting the works tab creates MyRecordVideosFragment, so it exists to receive the new
        // recording. The test then returns to the record tab.
        val myRecordings = main.videoWorksFragment.childFragmentManager.fragments.filterIsInstance<MyRecordVideosFragment>().single()
        main.navigationController.setSelect(0)

        // The record button starts recording through the host. The recording container is visible
        // while recording, and stop hides it again.
        host.startRecording { main.tab.rlRecordButton.performClick() }
        assertEquals(View.VISIBLE, main.tab.vRecordingContainer.visibility)
        main.tab.buttonStop.performClick()
        val row = host.savedRecording()
        // The saved row must reach the top of my recordings as the only entry.
        host.waitFor { myRecordings.dataSourceTyped.firstOrNull()?.takeIf { it.id == row.id } }
        assertEquals(1, myRecordings.dataSourceTyped.size)
        assertEquals(View.GONE, main.tab.vRecordingContainer.visibility)
    }

    @Test
    fun notificationStartWhileLoggedOutLogsInThenRecords() {
        register("dave")
        grantRecordPermissions()
        val main = launch()
        // While logged out, the notification's start button brings MainActivity forward with the
        // login_and_record command, and MainActivity then asks for login. The login screen is
        // filled in and submitted, and its result code is handed back so that recording starts.
        host.startRecording { service ->
            val notification = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
            notification.findViewById<View>(R.id.btnStart).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            main.newIntent(shadowOf(app).nextStartedActivity.also { assertEquals("login_and_record", it.getStringExtra("cmd")) })
            val request = shadowOf(main.get()).nextStartedActivityForResult
            val login = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
            login.binding.ckbReadPrivacyAlready.isChecked = true
            login.binding.etPhoneNumber.setText("dave")
            login.binding.etPassword.setText("pw")
            login.binding.btnLogin.performClick()
            waitUntil { login.isFinishing }
            shadowOf(main.get()).receiveResult(request.intent, shadowOf(login).resultCode, null)
        }
        // After the login the recording is stopped, and its row must be saved.
        assertTrue(CacheUtils.isLogin())
        RecordInstance.stopRecorder()
        host.savedRecording()
    }
}
