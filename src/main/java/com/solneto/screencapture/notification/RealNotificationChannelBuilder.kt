package com.solneto.screencapture.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/**
 * 录屏服务通知的渠道（Android O 及以上需要）
 */
class RealNotificationChannelBuilder {
    fun createChannels(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "录屏服务", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "screen_record"
    }
}
