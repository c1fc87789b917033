/*
 * Initializes the screen recording module once through the ModuleInit lifecycle hook. onCreate
 * turns off RxFFmpeg debug output. It then initializes preferences, the database and the recording
 * singleton with the given context, and registers notification channels. The order matters only in
 * that the context is asserted non-null at the database step, and everything after it uses it
 * unchecked. The module declares no runtime permissions.
 */
package com.solneto.screencapture

import android.app.NotificationManager
import android.content.Context

import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.notification.RealNotificationChannelBuilder
import com.solneto.screencapture.notification.RealNotifications
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.utils.PrefUtils
import com.solneto.xbqcore.base.ModuleInit

import io.microshow.rxffmpeg.RxFFmpegInvoke

/**
 * 录屏模块的组件生命周期初始化
 */
class ScreenCaptureModuleInit :ModuleInit{
    override fun onCreate(context: Context?) {

        RxFFmpegInvoke.getInstance().setDebug(false)

        // PrefUtils receives the still-nullable context; the `!!` on the next line throws
        // NullPointerException if onCreate was given null.
        PrefUtils.init(context)

        ScreenCaptureDatabase.init(context!!)

        RecordInstance.init(context)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val realNotificationChannelBuilder = RealNotificationChannelBuilder()
        val realNotifications =
            RealNotifications(context, realNotificationChannelBuilder, notificationManager)

        // Creates the channels at startup so that later notifications from this module have a
        // channel to post to on Android 8.0 and above.
        realNotifications.createChannels()

    }


    override fun requiredPermissions(): List<String> {
        // An empty list means this module asks the host for no runtime permissions.
        return mutableListOf()
    }
}
