package com.solneto.xbqcore.utils

import android.graphics.Bitmap
import java.io.File

object ImageUtils {
    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat, quality: Int) {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(format, quality, it) }
    }
}
