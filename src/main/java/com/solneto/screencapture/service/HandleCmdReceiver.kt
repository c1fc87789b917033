/*
 * Reads a "cmd" string extra and forwards "show" or "hide", with the context, to the listener
 * given at construction. A null intent, a missing extra or any other command is ignored.
 */
package com.solneto.screencapture.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solneto.xbqcore.utils.LogUtils

class HandleCmdReceiver : BroadcastReceiver {

    var listener : HandlerCmdListener

    constructor(listener: HandlerCmdListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val cmd = intent?.getStringExtra("cmd")
        LogUtils.d("onReceive, cmd: ${cmd}")

        if (cmd == null) return

        when (cmd) {
            "show" -> listener.onShow(context)
            "hide" -> listener.onHide(context)
        }
    }

    interface HandlerCmdListener {
        fun onShow(context: Context)
        fun onHide(context: Context)
    }
}
