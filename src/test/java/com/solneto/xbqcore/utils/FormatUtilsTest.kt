/*
 * Pins the text FormatUtils gives for durations and file sizes.
 */
package com.solneto.xbqcore.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatUtilsTest {

    @Test
    fun durationsShowMinutesAndSecondsAndHoursOnlyFromAnHour() {
        // formatDuration takes milliseconds and drops the remainder, so 59,999 ms is 00:59; hours
        // appear only from an hour and do not wrap at 24: 90,061,000 ms is 25 h 1 min 1 s.
        assertEquals("00:00", FormatUtils.formatDuration(0))
        assertEquals("00:59", FormatUtils.formatDuration(59_999))
        assertEquals("59:59", FormatUtils.formatDuration(3_599_999))
        assertEquals("01:00:00", FormatUtils.formatDuration(3_600_000))
        assertEquals("25:01:01", FormatUtils.formatDuration(90_061_000))
        // formatTime takes seconds and always shows hours.
        assertEquals("00:00:00", FormatUtils.formatTime(0))
        assertEquals("00:00:59", FormatUtils.formatTime(59))
        assertEquals("01:01:01", FormatUtils.formatTime(3661))
    }

    @Test
    fun sizesUseTheLargestUnitBelow1024() {
        assertEquals("0B", FormatUtils.formatFileSize(0))
        assertEquals("1023B", FormatUtils.formatFileSize(1023))
        assertEquals("1KB", FormatUtils.formatFileSize(1024))
        assertEquals("1.5KB", FormatUtils.formatFileSize(1536))
        // 1,048,575 bytes is just under 1024 KB and shows as 1024KB, not 1MB; 2,359,296 is 2.25 ×
        // 1,048,576.
        assertEquals("1024KB", FormatUtils.formatFileSize(1024 * 1024 - 1))
        assertEquals("2.25MB", FormatUtils.formatFileSize(2359296))
        assertEquals("3GB", FormatUtils.formatFileSize(3L shl 30))
    }
}
