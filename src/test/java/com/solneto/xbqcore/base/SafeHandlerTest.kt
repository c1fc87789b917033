/*
 * Checks that messages sent to a SafeHandler reach its callback, in order, while a chain started
 * on the same handler is blocked in its database step, and that the chain's UI step still runs
 * once that step is released.
 */
package com.solneto.xbqcore.base

import android.os.Looper
import com.solneto.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class SafeHandlerTest {
    private val received = mutableListOf<Int>()

    /** Held by the test, as a screen holds itself: SafeHandler keeps its callback only weakly. */
    private val callback = SafeHandler.UIMessageCallback { received.add(it.what) }

    @Test
    fun anOwnMessageReachesTheCallbackWhileAChainStepWaitsAndTheStepStillRuns() {
        val steps = mutableListOf<String>()
        val handler = SafeHandler(callback)
        val dbStep = CountDownLatch(1)
        // The database step waits on the latch, so the UI step can only follow after countDown.
        handler.newChainRunBuilder().beginOnDb(Runnable { dbStep.await() }).continueOnUI(Runnable { steps.add("ui") }).start()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            for (what in 1..3) handler.sendEmptyMessage(what)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(1, 2, 3), received)
        } finally {
            dbStep.countDown() // the database thread is shared by all later tests
        }
        // The UI step follows work on another thread, so the main looper is run in real time until
        // it has run; received is unchanged, so the chain sent nothing to the callback.
        waitUntil { steps.isNotEmpty() }
        assertEquals(listOf(1, 2, 3), received)
    }
}
