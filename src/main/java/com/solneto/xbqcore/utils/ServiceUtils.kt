package com.solneto.xbqcore.utils

import android.app.Service
import android.content.Intent
import androidx.core.content.ContextCompat

object ServiceUtils {
    fun startForegroundService(intent: Intent) {
        ContextCompat.startForegroundService(UtilInitial.context, intent)
    }

    fun startForegroundService(serviceClass: Class<out Service>) {
        startForegroundService(Intent(UtilInitial.context, serviceClass))
    }
}
