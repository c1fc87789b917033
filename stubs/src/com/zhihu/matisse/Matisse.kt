// Stand-in for the Matisse media picker (com.zhihu.matisse): MatisseActivity hands the pick to the
// system picker (ACTION_GET_CONTENT) and answers, as the library does, with the picked URIs and
// file paths in the result extras EXTRA_RESULT_SELECTION and EXTRA_RESULT_SELECTION_PATH.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.ui.MatisseActivity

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
        val context = activity ?: fragment!!.requireContext()
        val picker = Intent(context, MatisseActivity::class.java).putExtra(MatisseActivity.EXTRA_PICK, intent)
        if (fragment != null) fragment.startActivityForResult(picker, requestCode)
        else activity!!.startActivityForResult(picker, requestCode)
    }

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        fun from(activity: Activity) = Matisse(activity, null)

        fun from(fragment: Fragment) = Matisse(null, fragment)

        fun obtainResult(data: Intent?): List<Uri> =
            data?.getStringArrayListExtra(EXTRA_RESULT_SELECTION).orEmpty().map(Uri::parse)

        fun obtainPathResult(data: Intent?): List<String> =
            data?.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH).orEmpty()
    }
}
