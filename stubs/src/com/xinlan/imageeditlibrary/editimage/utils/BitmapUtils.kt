// Stand-in for the image-edit library's bitmap helper (com.xinlan.imageeditlibrary): writes a
// bitmap to a file, PNG for a ".png" path and JPEG otherwise.
package com.xinlan.imageeditlibrary.editimage.utils

import android.graphics.Bitmap
import java.io.File

object BitmapUtils {
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return File(path).outputStream().use { bitmap.compress(format, 90, it) }
    }
}
