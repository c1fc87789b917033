/*
 * Contract for a countdown that invokes a callback when it finishes, with queries about whether
 * one is pending or running.
 */
package com.solneto.screencapture.ui

interface OverlayManager {

    /** 启动倒计时 */
    fun countdown(finished: () -> Unit)

    /** 是否将要启动倒计时 */
    fun willCountdown() : Boolean

    /** 是否正在倒计时 */
    fun isCountingDown() : Boolean
}
