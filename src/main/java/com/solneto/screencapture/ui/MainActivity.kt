/*
 * Hosts the app's four bottom tabs, each backed by one fragment swapped into a single container,
 * and starts the foreground recording service when the view is built. Tab indices follow the order
 * the items are added, and the selection listener maps each index to its fragment. New intents
 * carrying a "cmd" extra trigger recording or a capture after the login check. A second back press
 * within half a second exits the whole app.
 */
package com.solneto.screencapture.ui

import android.content.Intent
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.databinding.ScActivityMainBinding
import com.solneto.screencapture.ensureLogin
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.record.RecordPrefUtils
import com.solneto.screencapture.service.ScreenRecordService
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.base.EmptyViewModel
import com.solneto.xbqcore.constants.TimeUnitEnum
import com.solneto.xbqcore.utils.AndroidUtils
import com.solneto.xbqcore.utils.ServiceUtils
import com.solneto.xbqcore.utils.TimeUtils
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

class MainActivity : BaseActivity<ScActivityMainBinding, EmptyViewModel>() {

    /**
     * Starts a day in the past so the first back press can never count as a double press.
     */
    var lastBackPressTime: Long =
        TimeUtils.getTimeAfterNow(-1, TimeUnitEnum.DAY).time

    lateinit var navigationController: NavigationController
    lateinit var recordFragment: Fragment
    lateinit var videoWorksFragment: Fragment
    lateinit var localVideosFragment: Fragment
    lateinit var meFragment: Fragment

    override fun initView() {
        initTab()

        startRecordService()

        checkVoicePermission()
    }

    /**
     * 处理 intent 中的 cmd
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or extra becomes an empty string, which matches no branch and does
        // nothing.
        val cmd = intent?.getStringExtra("cmd") ?: ""
        when (cmd) {
            "login_and_record" -> {
                ensureLogin {
                    // Switches to the record tab first so the fragment whose button is clicked is
                    // the one on screen; the cast holds because initTab assigns a RecordFragment
                    // here.
                    navigationController.setSelect(0)
                    (recordFragment as RecordFragment).clickRecordButton()
                }
            }
            "login_and_capture" -> {
                ensureLogin {
                    // Sends the app to the home screen before requesting the capture.
                    AndroidUtils.goDeskHome()
                    RecordInstance.capture(350)
                }
            }
        }
    }

    override fun initObservers() {
    }

    override fun onResume() {
        super.onResume()
    }

    private fun startRecordService() {
        ServiceUtils.startForegroundService(ScreenRecordService::class.java)
    }

    /**
     * 检查语音权限
     */
    fun checkVoicePermission() {
        // If voice is enabled but the microphone permission has not been granted, the stored
        // setting is turned off so it matches what the app may record.
        if (RecordPrefUtils.enableVoice() && !PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            RecordPrefUtils.setEnableVoice(false)
        }
    }

    private fun initTab() {
        navigationController =
            viewBinding.tab.custom()
                .addItem(newNormalItem(R.drawable.ic_circle_home_line_black, R.drawable.ic_circle_home_line_primary, "录制"))
                .addItem(newNormalItem(R.drawable.ic_circle_voice_wave_line_black, R.drawable.ic_circle_voice_wave_line_primary, "作品"))
                .addItem(newNormalItem(R.drawable.ic_local_video_black, R.drawable.ic_local_video_primary, "本地视频"))
                .addItem(newNormalItem(R.drawable.ic_circle_me_line_black, R.drawable.ic_circle_me_line_primary, "我的"))
                .build()

        // Fragments are created once and reused on every tab switch.
        recordFragment = RecordFragment()
        videoWorksFragment = ScNavigations.goFragVideoWorks()
        localVideosFragment = ScNavigations.goFragLocalVideo()
        meFragment = ScNavigations.goFragMe()
        navigationController.addSimpleTabItemSelectedListener(object :
            SimpleTabItemSelectedListener {
            override fun onSelected(index: Int, prevIndex: Int) {
                // Reselecting the current tab is ignored so the shown fragment is not replaced by
                // itself.
                if (index == prevIndex) {
                    return
                }
                when (index) {
                    0 -> showFragment(R.id.fragmentContainer, recordFragment)
                    1 -> showFragment(R.id.fragmentContainer, videoWorksFragment)
                    2 -> showFragment(R.id.fragmentContainer, localVideosFragment)
                    3 -> showFragment(R.id.fragmentContainer, meFragment)
                }
            }
        })
        navigationController.setSelect(0)

        // The record fragment is also shown directly, so the first screen does not depend on
        // whether the initial setSelect call reaches the listener.
        showFragment(R.id.fragmentContainer, recordFragment)
    }

    /**
     * Builds one tab item with separate icons and text colours for the unselected and selected
     * states.
     */
    fun newNormalItem(@DrawableRes iconResId: Int, @DrawableRes checkedIconRes: Int, title: String): BaseTabItem {
        val normalItemView = NormalItemView(this)
        normalItemView.setTitle(title)
        normalItemView.setDefaultDrawable(ContextCompat.getDrawable(this, iconResId))
        normalItemView.setSelectedDrawable(ContextCompat.getDrawable(this, checkedIconRes))
        normalItemView.setTextCheckedColor(ContextCompat.getColor(this, R.color.primary))
        normalItemView.setTextDefaultColor(ContextCompat.getColor(this, R.color.darkGray))
        return normalItemView
    }

    override fun onBackPressed() {
        // For example, presses at 1000 ms and 1400 ms are 400 ms apart and exit; at 1000 ms and
        // 1600 ms the second press only resets the timer and shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime < 500) {
            Log.d("time", "finished.")
            finishAffinity()
            AppUtils.exitApp()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.showShort("连按两次返回键可退出程序")
        }
    }

    override fun getLayoutId(): Int = R.layout.sc_activity_main

}
