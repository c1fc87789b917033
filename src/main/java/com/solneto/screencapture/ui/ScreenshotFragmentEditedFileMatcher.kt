/*
 * Matches a file whose absolute path equals the reference's current value; a null value matches no
 * file.
 */
package com.solneto.screencapture.ui

import java.io.File
import java.util.concurrent.atomic.AtomicReference

internal class ScreenshotFragmentEditedFileMatcher(private val filePath: AtomicReference<String?>) : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        return file.absolutePath == filePath.get()
    }
}
