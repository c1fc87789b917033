// Stand-in for the Matisse media picker (com.zhihu.matisse): hands the pick to the system picker
// (ACTION_GET_CONTENT) and reads the picked URIs and file paths from its result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.ImageEngine
import java.io.File

class Matisse private constructor(private val activity: Activity?, private val fragment: Fragment?) {
    private val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)

    fun choose(mimeTypes: Set<String>): Matisse {
        intent.type = mimeTypes.singleOrNull() ?: "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
        return this
    }

    fun maxSelectable(count: Int): Matisse {
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
        return this
    }

    // The system picker has its own look: these settings of the library's grid do not apply.
    fun countable(countable: Boolean) = this
    fun showSingleMediaType(single: Boolean) = this
    fun gridExpectedSize(size: Int) = this
    fun restrictOrientation(orientation: Int) = this
    fun imageEngine(engine: ImageEngine) = this

    fun forResult(requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity!!.startActivityForResult(intent, requestCode)
    }

    companion object {
        private var appContext: Context? = null

        fun from(activity: Activity): Matisse {
            appContext = activity.applicationContext
            return Matisse(activity, null)
        }

        fun from(fragment: Fragment): Matisse {
            appContext = fragment.requireContext().applicationContext
            return Matisse(null, fragment)
        }

        fun obtainResult(data: Intent?): List<Uri> {
            val clip = data?.clipData ?: return listOfNotNull(data?.data)
            return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        }

        /** The picked files' paths; content the provider gives no path for is copied to the cache. */
        fun obtainPathResult(data: Intent?): List<String> = obtainResult(data).mapNotNull { uri ->
            if (uri.scheme == "file") uri.path else appContext?.let { pathOf(it, uri) }
        }

        private fun pathOf(context: Context, uri: Uri): String? {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column != -1 && it.moveToFirst() && it.getString(column) != null) return it.getString(column)
            }
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, "picked-" + uri.lastPathSegment?.substringAfterLast('/'))
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            return file.absolutePath
        }
    }
}
