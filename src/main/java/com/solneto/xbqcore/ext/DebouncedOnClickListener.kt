/*
 * Abstract click listener with the same time-window rule: onClick calls onDebouncedClick only for
 * the first click, or for a click at least delayBetweenClicks after the previous one.
 */
package com.solneto.xbqcore.ext

import android.view.View

/**
 * 防抖动的点击事件
 * @param delayBetweenClicks 点击间隔，默认750毫秒
 */
abstract class DebouncedOnClickListener(
    private val delayBetweenClicks: Long = DEFAULT_DEBOUNCE_INTERVAL
) : View.OnClickListener {

    private var lastClickTimestamp: Long = -1L

    /**
     * Deprecated so subclasses override onDebouncedClick and leave this gate alone.
     */
    @Deprecated(
        message = "onDebouncedClick should be overridden instead.",
        replaceWith = ReplaceWith(expression = "onDebouncedClick(v)")
    )
    override fun onClick(v: View) {
        val currentTimestamp = System.currentTimeMillis()
        if (lastClickTimestamp == -1L || currentTimestamp >= lastClickTimestamp + delayBetweenClicks)
            onDebouncedClick(v)
        // Recorded even when the click was dropped, so every tap restarts the window.
        lastClickTimestamp = currentTimestamp
    }

    /**
     * 点击事件
     * @param v 当前点击的view
     */
    abstract fun onDebouncedClick(v: View)
}
