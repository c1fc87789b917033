// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui): opens the system picker and returns
// its pick as the URIs (strings) and the file paths; content the provider gives no path for is
// copied to the cache.
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.zhihu.matisse.Matisse
import java.io.File

/**
 * Unlike the library's own screen, which draws a grid of media with the chosen image engine, this
 * stub shows no grid of its own and opens the system picker at once.
 */
class MatisseActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startActivityForResult(intent.getParcelableExtra(EXTRA_PICK), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val clip = data?.clipData
        val uris = if (clip == null) listOfNotNull(data?.data) else (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        if (resultCode == RESULT_OK && uris.isNotEmpty()) {
            setResult(RESULT_OK, Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, ArrayList(uris.map { it.toString() }))
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, ArrayList(uris.mapNotNull(::pathOf))))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun pathOf(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val column = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column != -1 && it.moveToFirst() && it.getString(column) != null) return it.getString(column)
        }
        val input = contentResolver.openInputStream(uri) ?: return null
        val file = File(cacheDir, "picked-" + uri.lastPathSegment?.substringAfterLast('/'))
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }

    companion object {
        const val EXTRA_PICK = "pick"
    }
}
