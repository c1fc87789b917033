/*
 * Shows a toast saying screen recording stopped unexpectedly whenever it is run.
 */
package com.solneto.screencapture.record

import com.solneto.xbqcore.utils.ToastUtils

/**
 * 录屏授权被系统收回时提示用户
 */
object MediaProjectionOnStop : Runnable {
    override fun run() {
        ToastUtils.show("录屏意外终止")
    }
}
