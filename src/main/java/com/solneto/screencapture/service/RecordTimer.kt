/*
 * Counts recording seconds and posts a RecordTimeTickEvent right away and then once a second
 * through a Handler. Pause and stop cancel the pending tick. Resume posts the current count again
 * without resetting it: pausing at 5 resumes with 5, then 6.
 */
package com.solneto.screencapture.service

import android.os.Handler
import com.solneto.screencapture.event.RecordTimeTickEvent
import org.greenrobot.eventbus.EventBus

/**
 * 录制计时器
 */

class RecordTimer {
    var totalSeconds = 0
    /**
     * Bound to the looper of the thread that creates the timer, so it must be created on a looper
     * thread.
     */
    var handler = Handler()

    fun start() {
        totalSeconds = 0
        tick()
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }

    fun pause() {
        handler.removeCallbacksAndMessages(null)
    }

    fun resume() {
        tick()
    }

    fun tick() {
        EventBus.getDefault().post(RecordTimeTickEvent(totalSeconds))
        handler.postDelayed({
            totalSeconds++
            tick()
        }, 1000)
    }
}
