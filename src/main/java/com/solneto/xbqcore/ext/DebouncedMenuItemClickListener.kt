/*
 * Debounced toolbar menu clicks: the listener passes a click to onDebouncedMenuItemClick only if
 * it is the first click or comes at least the interval after the previous one. The Toolbar
 * extension installs a listener whose hook calls the given block.
 */
package com.solneto.xbqcore.ext

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

open class DebouncedMenuItemClickListener(
    private val delayBetweenClicks: Long = DEFAULT_DEBOUNCE_INTERVAL
) : Toolbar.OnMenuItemClickListener {

    /**
     * -1 means no click has been seen yet, so the first click always passes.
     */
    private var lastClickTimestamp = -1L

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        if (lastClickTimestamp == -1L || currentTimestamp >= lastClickTimestamp + delayBetweenClicks) {
            onDebouncedMenuItemClick(item)
        }
        // Also updated for dropped clicks, so taps spaced closer than the interval keep being
        // swallowed. For example, with 750 ms, taps at 0, 500 and 1000 fire only at 0.
        lastClickTimestamp = currentTimestamp

        // Reports every click as handled, including dropped ones.
        return true
    }

    /**
     * 点击事件
     * @param item 当前点击的item
     */
    open fun onDebouncedMenuItemClick(item: MenuItem) {
    }
}

/**
 * 防抖动的菜单点击事件
 * @param delayBetweenClicks 点击间隔，默认为750毫秒
 */
inline fun Toolbar.setOnMenuItemDebouncedClickListener(
    delayBetweenClicks: Long = DEFAULT_DEBOUNCE_INTERVAL,
    crossinline block: (MenuItem) -> Unit
) {
    setOnMenuItemClickListener(object : DebouncedMenuItemClickListener(delayBetweenClicks) {
        override fun onDebouncedMenuItemClick(item: MenuItem) {
            block(item)
        }
    })
}
