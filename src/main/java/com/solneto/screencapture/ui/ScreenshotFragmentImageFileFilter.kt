/*
 * Accepts files whose lower-cased extension is in the referenced list; the list must be set, or !!
 * throws.
 */
package com.solneto.screencapture.ui

import java.io.File
import java.io.FileFilter
import java.util.concurrent.atomic.AtomicReference

internal class ScreenshotFragmentImageFileFilter(private val imgExtensions: AtomicReference<ArrayList<String>?>) : FileFilter {

    override fun accept(file: File): Boolean {
        return imgExtensions.get()!!.contains(file.extension.toLowerCase())
    }
}
