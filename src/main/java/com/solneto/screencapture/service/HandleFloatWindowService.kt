/*
 * Foreground service that owns two floating windows: a small handle and a tool panel. It swaps
 * between them on taps. After a login check, panel buttons call RecordInstance to take a
 * screenshot or start recording. Recording start, stop, pause, resume and timer events arrive
 * through EventBus on the main thread and update both windows. The windows are built in onCreate
 * and destroyed in onDestroy, which bracket the isOpen flag and the EventBus registration.
 */
package com.solneto.screencapture.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.IBinder
import android.view.View
import com.solneto.screencapture.event.RecordPauseEvent
import com.solneto.screencapture.event.RecordResumeEvent
import com.solneto.screencapture.event.RecordStartEvent
import com.solneto.screencapture.event.RecordStopEvent
import com.solneto.screencapture.event.RecordTimeTickEvent
import com.solneto.screencapture.floatwindow.ScHandleFloatWindow
import com.solneto.screencapture.floatwindow.ScToolPanelFloatWindow
import com.solneto.screencapture.notification.RealNotificationChannelBuilder
import com.solneto.screencapture.notification.RealNotifications
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.record.RecordPrefUtils
import com.solneto.screencapture.ui.MainActivity
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HandleFloatWindowService : Service(),
    ScHandleFloatWindow.HandleFloatListener,
    ScToolPanelFloatWindow.ToolPanelListener {

    companion object {
        /**
         * Process-wide flag. It is set true at the end of window setup in onCreate and false in
         * onDestroy.
         */
        var isOpen = false
    }

    /**
     * Both windows are constructed with the service instance. Their views exist only between
     * create() in onCreate and destory() in onDestroy.
     */
    var handlerFW = ScHandleFloatWindow(this)
    var toolpanelFW = ScToolPanelFloatWindow(this)
    /**
     * Assigned in onCreate, which runs on the main thread, so posted tasks run on the main looper.
     */
    lateinit var handler: Handler

    override fun onBind(intent: Intent?): IBinder? {
        LogUtils.d("onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("onCreate")
        handlerFW.create(this)
        toolpanelFW.create(this)
        // The panel is created and then hidden, so only the handle shows at first.
        toolpanelFW.hide()
        handler = Handler()
        isOpen = true
        // Registration comes after both windows are created, because every subscriber below calls
        // into them.
        EventBus.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the handle window is resized after a configuration change such as rotation.
        handlerFW.renewWindowSize()
    }

    /**
     * Calling startForeground again with the same id, 18, replaces the notification already shown.
     * Every call in this class passes false.
     */
    fun updateNotification(isRecording: Boolean) {
        val notification = RealNotifications(this, RealNotificationChannelBuilder(),
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createWidgetServiceNotification(MainActivity::class.java,
                javaClass,
                "",
                isRecording)
        startForeground(18, notification)
    }

    /**
     * Each start reloads the saved orientation into the panel and reposts the notification.
     * START_STICKY lets the system recreate the service after killing it, and the intent is never
     * read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("onStartCommand")
        // 读取录制视频参数
        toolpanelFW.setRecordOrientation(RecordPrefUtils.getOrientation())
        updateNotification(false)
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy")
        handlerFW.destory()
        toolpanelFW.destory()
        isOpen = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Tapping the handle hides it and shows the panel in its place.
     */
    override fun onHandleClick(view: View) {
        handlerFW.hide()
        toolpanelFW.show()
    }

    /**
     * 点了返回按钮
     */
    override fun onToolPanelHideClick() {
        handlerFW.show()
    }

    /**
     * Both windows are hidden before the capture call. Only the handle comes back, 550 ms later,
     * and the panel stays hidden. If not logged in, a toast is shown and the windows are left as
     * they are.
     */
    override fun onScreenshotClick() {
        if (CacheUtils.isLogin()) {
            handlerFW.hide()
            toolpanelFW.hide()
            RecordInstance.capture(10)
            handler.postDelayed({
                handlerFW.show()
            }, 550)
        } else {
            ToastUtils.show("请先登录")
        }
    }

    /**
     * The windows' recording look does not change here; it changes only when RecordStartEvent
     * arrives.
     */
    override fun onStartRecordClick() {
        if (CacheUtils.isLogin()) {
            handlerFW.show()
            toolpanelFW.hide()
            RecordInstance.startRecorder()
        } else {
            ToastUtils.show("请先登录")
        }
    }

    override fun onPauseRecordClick() {
    }

    override fun onResumeRecordClick() {
    }

    override fun onStopRecordClick() {
        RecordInstance.stopRecorder()
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread without blocking the poster. Both windows
     * receive the same elapsed seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordTimerTick(event: RecordTimeTickEvent) {
        handlerFW.updateTime(event.totalSeconds)
        toolpanelFW.updateTime(event.totalSeconds)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordStart(event: RecordStartEvent) {
        handlerFW.startRecord()
        toolpanelFW.onRecordStarted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordStop(event: RecordStopEvent) {
        handlerFW.stopRecord()
        toolpanelFW.onRecordStoped()
    }

    /**
     * Pause and resume events update only the panel; the handle is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordPause(event: RecordPauseEvent) {
        toolpanelFW.onRecordPaused()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordResume(event: RecordResumeEvent) {
        toolpanelFW.onRecordResumed()
    }
}
