package com.solneto.testing

import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

/** Runs the main looper in real time until [done] holds, for work that ends on other threads (network, ffmpeg). */
fun waitUntil(timeoutMs: Long = 30000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The latest toast's text once the main looper has run, also when it shows its own view (as Blankj's ToastUtils does). */
fun latestToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.toString() ?: firstText(toast.view)
}

private fun firstText(view: View?): String? = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
    else -> null
}

/** A user's next tap on a button, past the 750 ms debounce of onDebouncedClick. */
fun View.tapAgain() {
    Thread.sleep(800)
    performClick()
}

/**
 * Waits, after a test, for the list rows' thumbnails on AsyncTask's serial executor. One still running
 * when Robolectric resets would post its result into the next test's start (where no activity thread
 * is set yet), or tie the next test's files folder to this test's.
 */
fun awaitThumbnails() {
    val done = CountDownLatch(1)
    @Suppress("DEPRECATION")
    AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
    done.await()
}
