/*
 * One subtitle span in milliseconds with its text, ordered by start time so that lists of spans
 * can be sorted.
 */
package com.solneto.screencapture.utils

/**
 * 字幕
 */
class ZiMu(
    /**
     * 开始时间（毫秒）
     */
    var startMs: Long,
    /**
     * 结束时间（毫秒）
     */
    var endMs: Long,
    /**
     * 内容
     */
    var content: String
) : Comparable<ZiMu> {

    /**
     * 是否存在时间交集
     */
    fun isIntersect(other: ZiMu): Boolean {
        // Intervals are half-open, so entries that only touch, such as 0–1000 and 1000–2000, do
        // not intersect.
        return other.startMs < endMs && other.endMs > startMs
    }

    override fun compareTo(other: ZiMu): Int {
        // The result depends only on startMs, so entries with equal starts compare as 0 whatever
        // their end or content.
        return if (startMs < other.startMs) {
            -1
        } else {
            startMs.compareTo(other.startMs)
        }
    }
}
