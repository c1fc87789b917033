/*
 * Joins command arguments with single spaces. For example, ["-i", "a.mp4"] first builds " -i
 * a.mp4", and dropping the leading space gives "-i a.mp4".
 */
package com.solneto.screencapture.utils

import io.microshow.rxffmpeg.RxFFmpegCommandList

/**
 * 转为字符串
 */
fun RxFFmpegCommandList.toStr(): String {
    val sb = StringBuilder()
    for (s in this) {
        sb.append(" $s")
    }
    return sb.substring(1)
}
