/*
 * At startup, installs a process-wide handler that writes a report file and then passes the
 * exception on. The previous default handler is captured in the companion, which initializes
 * before onCreate replaces it. That handler runs in a finally block, so it runs even if writing
 * the report throws.
 */
package com.solneto.xbqcore.crash

import android.app.Application
import com.solneto.xbqcore.utils.MobileInfoUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 捕获未处理的异常：把设备信息、版本信息和异常堆栈写入 files/crash/ 下的崩溃日志（不上传），再交给系统处理
 */
open class CrashApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                saveCrashReport(throwable)
            } finally {
                systemHandler?.uncaughtException(thread, throwable)
            }
        }
    }

    private fun saveCrashReport(throwable: Throwable) {
        val info = MobileInfoUtils.getInstance(this)
        val dir = File(filesDir, "crash").apply { mkdirs() }
        // Millisecond timestamps keep two crashes within one second in separate files.
        val name = "crash-" + SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(Date()) + ".log"
        File(dir, name).writeText(info.msgHead + info.allBuildInformation + "\n" + throwable.stackTraceToString())
    }

    companion object {
        /** 安装前的默认处理器（系统的），崩溃日志写完后交给它 */
        private val systemHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    }
}
