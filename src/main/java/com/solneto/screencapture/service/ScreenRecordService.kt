/*
 * Turns a granted screen-capture result into a MediaProjection and hands it to RecordInstance to
 * either record the screen or take a screenshot. It also keeps a foreground notification that
 * shows whether recording is active. It reacts to EventBus events for recording start, finished
 * files and notification toggling, and to a package-scoped broadcast carrying commands. When a
 * recording file is finished, its metadata is stored in the database on a DB thread, after which a
 * RecordStopEvent is posted and a toast is shown. The EventBus and receiver registrations made in
 * onCreate are undone in onDestroy, so the two must stay paired.
 */
package com.solneto.screencapture.service

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder

import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.event.NotificationEnableEvent
import com.solneto.screencapture.event.RecordFileSuccessEvent
import com.solneto.screencapture.event.RecordStartEvent
import com.solneto.screencapture.event.RecordStopEvent
import com.solneto.screencapture.notification.RealNotificationChannelBuilder
import com.solneto.screencapture.notification.RealNotifications
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.record.RecordPrefUtils
import com.solneto.screencapture.record.StartRecordActivity
import com.solneto.screencapture.ui.MainActivity
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.AndroidUtils
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScreenRecordService : Service() {
    lateinit var realNotifications: RealNotifications
    val mMediaProjectionManager: MediaProjectionManager by lazy {
        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
    /**
     * Holds the last state passed to updateNotification, so showNotification can rebuild the same
     * notification after it was hidden.
     */
    var isRecording = false
    lateinit var handler: Handler
    lateinit var receiver: ScreenshotReceiver

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        receiver = ScreenshotReceiver()
        // Senders must use exactly this action, which is the package name plus "-screenrecord". On
        // Android 13+ the receiver is registered as not exported; on older versions, senders must
        // hold the named permission.
        val filter = IntentFilter(packageName + "-screenrecord")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
        realNotifications = RealNotifications(
                this, RealNotificationChannelBuilder(),
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Enters the foreground at once in the idle state, before any start command arrives.
        updateNotification(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("onStartCommand")
        if (intent != null) {
            // A missing code defaults to -1 and a missing type defaults to recording. Without a
            // data Intent, or if no projection is returned, the command does nothing.
            val code = intent.getIntExtra("code", -1)
            val data: Intent? = intent.getParcelableExtra("data")
            val type = intent.getIntExtra("type", StartRecordActivity.ARG_TYPE_RECORD)
            if (data != null) {
                val mediaProjection: MediaProjection? =
                        mMediaProjectionManager.getMediaProjection(code, data)
                if (mediaProjection != null) {

                    // The projection is stored before recording or capture is triggered.
                    RecordInstance.setMediaProjection(mediaProjection)
                    if (type == StartRecordActivity.ARG_TYPE_RECORD) {
                        doRecord()
                    } else if (type == StartRecordActivity.ARG_TYPE_CAPTURE) {
                        doCapture()
                    }
                    LogUtils.e("mMediaProjection created: $mediaProjection")
                }
            }
        }
        // With START_STICKY the system may restart the service with a null intent, which the null
        // check above turns into a no-op.
        return START_STICKY
    }

    private fun doCapture() {
        RecordInstance.capture(300)
    }

    private fun doRecord() {
        RecordInstance.startRecorder()
    }

    override fun onDestroy() {
        // Must match the registrations in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun updateNotification(isRecording: Boolean) {
        this.isRecording = isRecording
        // The fixed id 18 makes each call replace the existing notification rather than add a
        // second one.
        startForeground(18,
                realNotifications.createWidgetServiceNotification(
                        MainActivity::class.java,
                        javaClass, "", isRecording))
    }

    fun showNotification() {
        updateNotification(isRecording)
    }

    fun hideNotification() {
        // Removes the notification and leaves the foreground state, while the service itself keeps
        // running.
        stopForeground(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onStart(event: RecordStartEvent) {
        // MAIN_ORDERED queues delivery on the main thread, so startForeground is never called from
        // the poster's thread.
        updateNotification(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onStop(event: RecordFileSuccessEvent) {
        // The notification is reset on the main thread right away, while the database work below
        // runs later on the DB thread.
        updateNotification(false)
        val file = event.file
        val video = event.video
        AppExecutors.runDbIO(Runnable {
            val bean = ScreenRecordBean()
            bean.filePath = file.absolutePath
            bean.title = file.nameWithoutExtension
            bean.createTime = TimeUtils.now().time
            bean.duration = event.totalMs
            bean.fileSize = file.length()
            bean.width = video.width
            bean.height = video.height
            bean.orientation = video.orientation
            bean.quality = video.quality
            bean.enableVoice = video.enableVoice
            // insert returns the new row id as a Long, which is narrowed to Int. It is set on the
            // bean before posting, so subscribers of RecordStopEvent see the id.
            bean.id = ScreenCaptureDatabase.instance().screenRecordDao().insert(bean).toInt()
            EventBus.getDefault().post(RecordStopEvent(bean, true))
            AppExecutors.runOnUI(Runnable {
                // Hopped back to the UI thread because the surrounding code runs on the DB
                // executor.
                ToastUtils.show("视频已录制，请打开视频管理查看")
            })
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onNotificationEnable(event: NotificationEnableEvent) {
        // Re-showing uses the stored isRecording, so the notification returns in the state it had
        // before it was hidden.
        if (event.enabled) {
            showNotification()
        } else {
            hideNotification()
        }
    }

    inner class ScreenshotReceiver : BroadcastReceiver() {
        /**
         * Uses the service's own startActivity, not the passed context. NEW_TASK is required when
         * launching from a non-activity context. The cmd extra tells MainActivity what to do after
         * login.
         */
        fun goMainAndLogin(context: Context?, cmd: String) {
            AndroidUtils.collapseStatusBar()
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("cmd", cmd)
            startActivity(intent)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing or unknown cmd falls through to the empty else branch.
            when (intent?.getStringExtra("cmd")) {
                //开始录屏
                "start" -> if (CacheUtils.isLogin()) {
                    // Both branches start recording; only a request coming from the notification
                    // collapses the status bar first.
                    if ("notification" == intent?.getStringExtra("from")) {
                        //need collapse notification bar
                        AndroidUtils.collapseStatusBar()
                        RecordInstance.startRecorder()
                    } else {
                        RecordInstance.startRecorder()
                    }
                } else {
                    goMainAndLogin(context, "login_and_record")
                }
                //截屏
                "capture" -> if (CacheUtils.isLogin()) {
                    if ("notification" == intent?.getStringExtra("from")) {
                        //need collapse notification bar
                        AndroidUtils.collapseStatusBar()
                        //capture screen
                        RecordInstance.capture(350)
                    } else {
                        RecordInstance.capture()
                    }
                } else {
                    goMainAndLogin(context, "login_and_capture")
                }
                //结束录屏
                "stop" -> RecordInstance.stopRecorder()
                //结束悬浮窗
                "close-floatwindow" -> {
                    // The preference is cleared before the float-window service is stopped, so the
                    // disabled choice is saved even if stopping fails.
                    RecordPrefUtils.setEnableFloatWindow(false)
                    context?.stopService(Intent(context, HandleFloatWindowService::class.java))
                }
                else -> {
                }
            }
        }

    }

}
