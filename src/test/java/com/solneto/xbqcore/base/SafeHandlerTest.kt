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
    @Test
    fun anOwnMessageReachesTheCallbackWhileAChainStepWaitsAndTheStepStillRuns() {
        val received = mutableListOf<Int>()
        val steps = mutableListOf<String>()
        val handler = SafeHandler { received.add(it.what) }
        val dbStep = CountDownLatch(1)
        handler.newChainRunBuilder().beginOnDb(Runnable { dbStep.await() }).continueOnUI(Runnable { steps.add("ui") }).start()
        shadowOf(Looper.getMainLooper()).idle()
        for (what in 1..3) handler.sendEmptyMessage(what)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 3), received)

        dbStep.countDown()
        waitUntil { steps.isNotEmpty() }
        assertEquals(listOf(1, 2, 3), received)
    }
}
