package com.solneto.screencapture.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.solneto.screencapture.R
import com.solneto.screencapture.service.HandleFloatWindowService

/**
 * 前台服务的通知：按钮发出 "<包名>-screenrecord" 广播（cmd 为 start、capture、stop、close-floatwindow，from=notification），
 * 由 ScreenRecordService 处理；点通知打开 activityClass
 */
class RealNotifications(
    private val context: Context,
    private val channelBuilder: RealNotificationChannelBuilder,
    private val notificationManager: NotificationManager
) {
    fun createChannels() {
        channelBuilder.createChannels(notificationManager)
    }

    fun createWidgetServiceNotification(
        activityClass: Class<*>, serviceClass: Class<*>, text: String, isRecording: Boolean
    ): Notification {
        createChannels()
        // 悬浮窗服务的通知多一个“关闭悬浮窗”按钮
        val layout = if (serviceClass == HandleFloatWindowService::class.java) R.layout.notification_floatwindow
        else R.layout.foreground_notification
        return NotificationCompat.Builder(context, RealNotificationChannelBuilder.CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText(text)
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, Intent(context, activityClass), 0))
            .setCustomContentView(remoteViews(layout, isRecording))
            .setCustomBigContentView(remoteViews(R.layout.foreground_notification_expanded, isRecording))
            .build()
    }

    private fun remoteViews(layout: Int, isRecording: Boolean) = RemoteViews(context.packageName, layout).apply {
        setViewVisibility(R.id.btnStart, if (isRecording) View.GONE else View.VISIBLE)
        setViewVisibility(R.id.btnStop, if (isRecording) View.VISIBLE else View.GONE)
        setOnClickPendingIntent(R.id.btnStart, command("start"))
        setOnClickPendingIntent(R.id.btnStop, command("stop"))
        setOnClickPendingIntent(R.id.btnCapture, command("capture"))
        setOnClickPendingIntent(R.id.btnCloseFloatWindow, command("close-floatwindow"))
    }

    private fun command(cmd: String): PendingIntent {
        val intent = Intent(context.packageName + "-screenrecord").setPackage(context.packageName)
            .putExtra("cmd", cmd).putExtra("from", "notification")
        return PendingIntent.getBroadcast(context, cmd.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
