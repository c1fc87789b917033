package com.solneto.xbqcore.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtils {
    /**
     * 时长（毫秒）："mm:ss"，满一小时为 "HH:mm:ss"
     */
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        return if (seconds >= 3600) clock(seconds) else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * 秒数："HH:mm:ss"
     */
    fun formatTime(seconds: Int): String = clock(seconds.toLong())

    private fun clock(seconds: Long) =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /**
     * 文件大小：B、KB、MB、GB，最多两位小数
     */
    fun formatFileSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(size) + units[unit]
    }

    fun formatYMD(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))

    fun formatYMDHM(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))
}
