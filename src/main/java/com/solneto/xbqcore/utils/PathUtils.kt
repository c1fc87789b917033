package com.solneto.xbqcore.utils

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用的媒体目录（外部文件目录下的子目录，如 video_record、screenshot、gif）和临时目录，文件以时间命名
 */
object PathUtils {
    private val sequence = AtomicInteger()

    fun getPackageDir(sub: String): File {
        val context = UtilInitial.context
        return (context.getExternalFilesDir(sub) ?: File(context.filesDir, sub)).apply { mkdirs() }
    }

    fun newPackageDirFile(sub: String, ext: String): File = File(getPackageDir(sub), newFileName(ext))

    fun getTempDir(context: Context): File = File(context.cacheDir, "temp").apply { mkdirs() }

    fun newTempFile(context: Context, ext: String): File = File(getTempDir(context), newFileName(ext))

    /**
     * 时间加序号，同一进程内不重复，如 20240101120000123_1.mp4
     */
    fun newFileName(ext: String): String =
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date()) + "_" + sequence.incrementAndGet() + ext
}
