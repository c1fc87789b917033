/*
 * Drives the screen-recording settings screen. Each control saves its choice through
 * RecordPrefUtils and then calls bindView, which redraws the controls from the stored prefs and
 * the permissions actually held. The record button needs a login, then audio and storage
 * permissions, and then starts recording, either straight away or after launching the
 * floating-window service. Overlay permission is requested from system settings under two request
 * codes, and onActivityResult checks the result again after a short delay. Recorder events posted
 * on EventBus show or hide the recording panel and update the elapsed time, and onResume brings
 * the switches back in line with prefs and permissions.
 */
package com.solneto.screencapture.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFragmentRecordBinding
import com.solneto.screencapture.ensureLoginClick
import com.solneto.screencapture.event.LoginEvent
import com.solneto.screencapture.event.NotificationEnableEvent
import com.solneto.screencapture.event.RecordStartEvent
import com.solneto.screencapture.event.RecordStopEvent
import com.solneto.screencapture.event.RecordTimeTickEvent
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.record.RecordPrefUtils
import com.solneto.screencapture.service.HandleFloatWindowService
import com.solneto.screencapture.service.RecordConstants.Companion.RECORD_ORIENTATION_HORIZONTAL
import com.solneto.screencapture.service.RecordConstants.Companion.RECORD_ORIENTATION_VERTICAL
import com.solneto.screencapture.service.RecordConstants.Companion.RECORD_QUALITY_COMMON
import com.solneto.screencapture.service.RecordConstants.Companion.RECORD_QUALITY_HIGH
import com.solneto.screencapture.service.RecordConstants.Companion.RECORD_QUALITY_STANDARD
import com.solneto.screencapture.service.RecordConstants.Companion.RECORD_QUALITY_SUPPER
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.EmptyViewModel
import com.solneto.xbqcore.utils.AndroidUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.RomUtils
import com.solneto.xbqcore.utils.ServiceUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.solneto.xbqcore.utils.permissions.NotificationPermissionUtils
import com.solneto.xbqcore.utils.permissions.PermissionUtils
import com.solneto.xbqcore.utils.permissions.SettingsCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordFragment : BaseFragment<ScFragmentRecordBinding, EmptyViewModel>() {

    companion object {

        /**
         * Request code for an overlay-permission result that should both start the floating-window
         * service and begin recording.
         */
        const val REQUEST_CODE_DRAW_OVERLAYS_GO_DESKTOP = 100

        /**
         * Request code for an overlay-permission result that should only start the floating-window
         * service.
         */
        const val REQUEST_CODE_DRAW_OVERLAYS_NOT_GO_DESKTOP = 101
    }

    override fun initView() {
        initToolbar()

        // Turns the checked radio id into a quality constant and saves it; bindView then reads it
        // back so the radio buttons match the stored value.
        viewBinding.sgRecordQuality.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb_common_quality -> {
                    RecordPrefUtils.setQuality(RECORD_QUALITY_COMMON)
                }
                R.id.rb_high_quality -> {
                    RecordPrefUtils.setQuality(RECORD_QUALITY_HIGH)
                }
                R.id.rb_standard_quality -> {
                    RecordPrefUtils.setQuality(RECORD_QUALITY_STANDARD)
                }
                R.id.rb_super_quality -> {
                    RecordPrefUtils.setQuality(RECORD_QUALITY_SUPPER)
                }
            }
            bindView()
        }

        viewBinding.sgScreenOrientation.setOnCheckedChangeListener { group, _ ->
            when (group.checkedRadioButtonId) {
                R.id.rb_record_horizontal -> {
                    RecordPrefUtils.setOrientation(RECORD_ORIENTATION_HORIZONTAL)
                }
                R.id.rb_record_vertical -> {
                    RecordPrefUtils.setOrientation(RECORD_ORIENTATION_VERTICAL)
                }
            }
            bindView()
        }

        // The pref is saved before the overlay check, so if permission is refused it stays true
        // until onActivityResult clears it.
        viewBinding.switchToggleFloatWindow.setOnCheckedChangeListener { _, isChecked ->
            RecordPrefUtils.setEnableFloatWindow(isChecked)
            if (isChecked) {
                if (PermissionUtils.canDrawOverlay()) {
                    startFloatWindowService()
                } else {
                    PermissionUtils.requestDrawOverlayPermission(
                        this,
                        REQUEST_CODE_DRAW_OVERLAYS_NOT_GO_DESKTOP
                    )
                }
            } else {
                stopFloatWindowService()
            }
        }

        // When permission is already held, this posts NotificationEnableEvent(true) at once;
        // otherwise it only hands off to NotificationPermissionUtils, and the next bindView sets
        // the switch from the real permission state.
        viewBinding.switchToggleNotification.setOnCheckedChangeListener { _, isChecked ->
            RecordPrefUtils.setEnableNotification(isChecked)
            if (isChecked) {
                if (NotificationPermissionUtils.hasNotificationPermission(requireContext())) {
                    EventBus.getDefault().post(NotificationEnableEvent(true))
                    ToastUtils.show("已开启通知栏权限")
                } else {
                    NotificationPermissionUtils.checkNotificationPermission(requireContext())
                }
            } else {
                EventBus.getDefault().post(NotificationEnableEvent(false))
            }
        }

        // Switching voice off only saves the pref. Switching it on also requests RECORD_AUDIO, and
        // a refusal turns the switch back off.
        viewBinding.switchToggleVoice.setOnCheckedChangeListener { _, isChecked ->
            RecordPrefUtils.setEnableVoice(isChecked)
            if (isChecked) {
                checkVoicePermission()
            }
        }

        // The context check skips the work when the fragment is no longer attached by the time the
        // login-gated click runs.
        viewBinding.rlRecordButton.ensureLoginClick(requireActivity()) {
            if (context != null) {
                clickRecordButton()
            }
        }

        // The panel is not hidden here; that happens when the recorder posts RecordStopEvent.
        viewBinding.buttonStop.setOnClickListener { RecordInstance.stopRecorder() }

    }

    /**
     * Audio and the storage group are requested together, and recording goes ahead only if every
     * one is granted. A partial grant shows a toast, and a permanent denial opens the app's
     * permission settings page.
     */
    fun clickRecordButton() {
        XXPermissions.with(this)
            .permission(Permission.RECORD_AUDIO)
            .permission(Permission.Group.STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        doRecordButtonClick()
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("部分权限未授权")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(requireActivity(), permissions)
                    } else {
                        ToastUtils.show("取消授权")
                    }
                }
            })
    }

    /**
     * The branch follows the stored pref, not the switch, so a pref left on without overlay
     * permission ends in the permission alert.
     */
    private fun doRecordButtonClick() {
        if (RecordPrefUtils.enableFloatWindow()) {
            startFloatWindowService(true)
        } else {
            startRecord()
        }
    }

    private fun initToolbar() {
        val titlebar = viewBinding.titlebar
        titlebar.setTitle("录屏")
    }

    /**
     * The common-quality branch sets only its own radio, while the other branches set standard,
     * high and super explicitly. A quality that matches none of the constants leaves the radios as
     * they are. Calling this has side effects: while the notification switch is on it posts
     * NotificationEnableEvent(true), and while the float switch is on it starts the service again.
     */
    fun bindView() {

        val quality = RecordPrefUtils.getQuality()

        val orientation = RecordPrefUtils.getOrientation()

        if (quality == RECORD_QUALITY_COMMON) {
            viewBinding.rbCommonQuality.isChecked = true
        } else if (quality == RECORD_QUALITY_STANDARD) {
            viewBinding.rbStandardQuality.isChecked = true
            viewBinding.rbHighQuality.isChecked = false
            viewBinding.rbSuperQuality.isChecked = false
        } else if (quality == RECORD_QUALITY_HIGH) {
            viewBinding.rbStandardQuality.isChecked = false
            viewBinding.rbHighQuality.isChecked = true
            viewBinding.rbSuperQuality.isChecked = false
        } else if (quality == RECORD_QUALITY_SUPPER) {
            viewBinding.rbStandardQuality.isChecked = false
            viewBinding.rbHighQuality.isChecked = false
            viewBinding.rbSuperQuality.isChecked = true
        }

        if (orientation == RECORD_ORIENTATION_VERTICAL) {
            viewBinding.rbRecordVertical.isChecked = true
        } else if (orientation == RECORD_ORIENTATION_HORIZONTAL) {
            viewBinding.rbRecordHorizontal.isChecked = true
        }

        // The switch is on only when the pref is set and overlay permission is actually held, so a
        // permission revoked outside the app shows as off.
        viewBinding.switchToggleFloatWindow.isChecked = RecordPrefUtils.enableFloatWindow()
                && PermissionUtils.canDrawOverlay()

        viewBinding.switchToggleVoice.isChecked = RecordPrefUtils.enableVoice()
                && PermissionUtils.canRecordVoice()

        // This switch follows the permission alone; the saved notification pref is not read here.
        viewBinding.switchToggleNotification.isChecked = NotificationPermissionUtils.hasNotificationPermission(requireContext())

        if (viewBinding.switchToggleNotification.isChecked) {
            EventBus.getDefault().post(NotificationEnableEvent(true))
        }

        if (viewBinding.switchToggleFloatWindow.isChecked) {
            ServiceUtils.startForegroundService(HandleFloatWindowService::class.java)
        }

    }

    /**
     * Does nothing while the voice pref is off. If the user refuses, the pref is reset to false
     * and bindView clears the switch.
     */
    fun checkVoicePermission() {
        var enableVoice = RecordPrefUtils.enableVoice()
        if (enableVoice) {
            ensureRecordAudioPermission({}, {
                enableVoice = false
                RecordPrefUtils.setEnableVoice(false)
                bindView()
            })
        }
    }

    /**
     * callback runs on a grant, and onDenied runs first on a refusal, before the settings redirect
     * or the toast.
     */
    fun ensureRecordAudioPermission(callback: () -> Unit, onDenied: (() -> Unit)? = null) {
        XXPermissions.with(this)
            .permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    callback()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    onDenied?.invoke()
                    if (never) {
                        XXPermissions.startPermissionActivity(requireActivity(), permissions)
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("取消了授权")
                    }
                }
            })
    }

    /**
     * The voice request runs asynchronously, so the service and recording start without waiting
     * for its answer. Without overlay permission the alert is shown, and startRecord is carried
     * through as goDeskHome.
     */
    fun startFloatWindowService(startRecord: Boolean = false) {
        if (PermissionUtils.canDrawOverlay()) {
            checkVoicePermission()
            ServiceUtils.startForegroundService(HandleFloatWindowService::class.java)
            if (startRecord) {
                startRecord()
            }
        } else {
            showEnableFloatWindowAlert(startRecord)
        }
    }

    /**
     * Sends the user to the home screen before starting the recorder, and does neither if the
     * fragment is detached.
     */
    private fun startRecord() {
        if (context != null) {
            AndroidUtils.goDeskHome()
            RecordInstance.startRecorder()
        }
    }

    /**
     * The dialog cannot be dismissed except through its button. On Vivo, SettingsCompat opens the
     * overlay settings without a request code, so no onActivityResult follows; onResume restarts
     * the service there instead.
     */
    private fun showEnableFloatWindowAlert(goDeskHome: Boolean = false) {
        AlertDialog.Builder(context)
            .setTitle("设置悬浮框")
            .setMessage("${Build.BRAND}机型下悬浮窗会被系统隐藏，需要开启悬浮窗权限才可以正常在桌面显示")
            .setCancelable(false)
            .setPositiveButton("前往设置") { _, _ ->
                if (RomUtils.isVivo()) {
                    // No request code is passed here, so the result has to be picked up in
                    // onResume.
                    SettingsCompat.manageDrawOverlays(context)
                } else {
                    PermissionUtils.requestDrawOverlayPermission(
                        this,
                        if (goDeskHome) REQUEST_CODE_DRAW_OVERLAYS_GO_DESKTOP else REQUEST_CODE_DRAW_OVERLAYS_NOT_GO_DESKTOP
                    )
                }
            }
            .show()
    }

    /**
     * Both codes are handled only on API 23 and above; below that, nothing happens for them.
     * Settings.canDrawOverlays is read 500 ms after the result arrives.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Granted: sync the switch and start the service with recording. Refused: show a
            // toast, clear the pref and redraw.
            REQUEST_CODE_DRAW_OVERLAYS_GO_DESKTOP -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Handler().postDelayed({
                        if (Settings.canDrawOverlays(context)) {
                            viewBinding.switchToggleFloatWindow.isChecked =
                                PermissionUtils.canDrawOverlay()
                            startFloatWindowService(true)
                        } else {
                            ToastUtils.show("未开启悬浮窗权限")
                            RecordPrefUtils.setEnableFloatWindow(false)
                            bindView()
                        }
                    }, 500)
                }
            }
            // Same as the branch above, but the service starts without recording.
            REQUEST_CODE_DRAW_OVERLAYS_NOT_GO_DESKTOP -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Handler().postDelayed({
                        if (Settings.canDrawOverlays(context)) {
                            viewBinding.switchToggleFloatWindow.isChecked =
                                PermissionUtils.canDrawOverlay()
                            startFloatWindowService()
                        } else {
                            ToastUtils.show("未开启悬浮窗权限")
                            RecordPrefUtils.setEnableFloatWindow(false)
                            bindView()
                        }
                    }, 500)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Brings the float switch back in line with the pref and the overlay permission after
     * returning from settings. On Vivo, where the settings page gives no activity result, the
     * service is started here when both are true.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.switchToggleFloatWindow.isChecked = RecordPrefUtils.enableFloatWindow()
                && PermissionUtils.canDrawOverlay()
        if (RomUtils.isVivo()) {
            if (viewBinding.switchToggleFloatWindow.isChecked && PermissionUtils.canDrawOverlay()) {
                startFloatWindowService(false)
            }
        }
        bindView()
    }

    private fun stopFloatWindowService() {
        // Uses the context only while attached; when detached the service is left running.
        context?.let { it.stopService(Intent(it, HandleFloatWindowService::class.java)) }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the view is touched on the UI thread
     * even when the event is posted from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordStart(event: RecordStartEvent) {
        viewBinding.vRecordingContainer.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordStop(event: RecordStopEvent) {
        viewBinding.vRecordingContainer.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordTimeTick(event: RecordTimeTickEvent) {
        // event.totalSeconds is elapsed seconds, formatted by FormatUtils for display.
        viewBinding.tvRecordingTime.text = FormatUtils.formatTime(event.totalSeconds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.sc_fragment_record
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initObservers() {
    }

}
