/*
 * Holds the shared 750 ms default and a View extension that makes the view clickable and forwards
 * accepted clicks to the lambda.
 */
@file:JvmName("DebouncedOnClickListenerKt")

package com.solneto.xbqcore.ext

import android.view.View

@PublishedApi internal const val DEFAULT_DEBOUNCE_INTERVAL = 750L

/**
 * 防抖动的点击事件，下一次的点击在上次点击结束后750毫秒间隔才有效
 * @param delayBetweenClicks 点击间隔，默认为750毫秒
 */
inline fun View.onDebouncedClick(
    delayBetweenClicks: Long = DEFAULT_DEBOUNCE_INTERVAL,
    crossinline click: (View) -> Unit
) {
    isClickable = true
    setOnClickListener(object : DebouncedOnClickListener(delayBetweenClicks) {
        override fun onDebouncedClick(v: View) {
            click(v)
        }
    })
}
