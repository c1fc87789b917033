package com.solneto.screencapture.ui

import java.io.File
import java.util.concurrent.atomic.AtomicReference

internal class ScreenshotFragmentOnActivityResultIndexClosure1x1(private val filePath: AtomicReference<String?>) : (File) -> Boolean {
    override fun invoke(f: File): Boolean {
        return f.absolutePath == filePath.get()
    }
}
