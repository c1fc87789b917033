/*
 * Collects subtitle entries in insertion order and writes them as an SRT file. saveToSrtFile
 * numbers the entries from 1, formats each start and end time with formatSecond, and ends each
 * entry with a blank line. Entries are neither sorted nor checked for overlap here, so callers
 * must add them in playback order. Any file already at the path is deleted and recreated before
 * writing.
 */
package com.solneto.screencapture.utils

import com.solneto.xbqcore.utils.FileUtils

import java.io.File
import java.text.DecimalFormat

class SubtitleBuilder {
    private val subtitles = mutableListOf<ZiMu>()

    fun addItem(startMs: Long, endMs: Long, content: String) {
        subtitles.add(ZiMu(startMs, endMs, content))
    }

    fun addItems(items: List<ZiMu>) {
        subtitles.addAll(items)
    }

    fun saveToSrtFile(filePath: String) {
        val str = StringBuffer()
        subtitles.forEachIndexed { index, it ->
            str.append(index + 1)
            str.appendLine()
            str.append(formatSecond(it.startMs).plus(" --> ").plus(formatSecond(it.endMs)))
            str.appendLine()
            str.append(it.content)
            str.appendLine()
            str.appendLine()
        }
        val file = File(filePath)
        file.takeIf { it.exists() }?.delete()
        file.createNewFile()
        FileUtils.writeString(file, str.toString())
    }

    fun formatSecond(totalMs: Long): String {
        // Example: 3723456 ms gives 3723 whole seconds, so hour 1, minute 123 / 60 = 2, second 3
        // and millis 456, which formats as "01:02:03,456".
        val hour = totalMs / 1000 / 3600
        val minute = totalMs / 1000 % 3600 / 60
        val second = totalMs / 1000 % 60
        val millitm = totalMs % 1000
        val decimalFormat = DecimalFormat("00")
        return decimalFormat.format(hour).plus(":").plus(decimalFormat.format(minute))
            .plus(":").plus(decimalFormat.format(second)).plus(",").plus(DecimalFormat("000").format(millitm))
    }

    fun removeAt(index: Int): ZiMu? {
        // An index out of range returns null instead of throwing.
        if (index !in subtitles.indices) return null
        return subtitles.removeAt(index)
    }

    fun isEmpty(): Boolean {
        return subtitles.isEmpty()
    }
}
