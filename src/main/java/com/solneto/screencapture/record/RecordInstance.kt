package com.solneto.screencapture.record

/**
 * 倒计时状态
 */
val COUNT_DOWN_STATUS_NOT_START = 0
val COUNT_DOWN_STATUS_STARTED = 1
val COUNT_DOWN_STATUS_COMPLETE = 2
