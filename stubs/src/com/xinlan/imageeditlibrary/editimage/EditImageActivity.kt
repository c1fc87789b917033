// Stand-in for the image-edit library's editor screen (com.xinlan.imageeditlibrary): shows the
// image and, on save, writes it unchanged to the output path, returns that path and tells the app
// so on the local broadcast "<package>-screenrecord" (cmd "editImage", "saveFilePath").
package com.xinlan.imageeditlibrary.editimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File

class EditImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getStringExtra(EXTRA_INPUT) ?: ""
        val output = intent.getStringExtra(EXTRA_OUTPUT) ?: input
        val image = ImageView(this)
        image.setImageBitmap(BitmapFactory.decodeFile(input))
        val save = Button(this)
        save.text = "保存"
        save.setOnClickListener {
            if (File(input).absolutePath != File(output).absolutePath) File(input).copyTo(File(output), true)
            // The result here holds only the output path; the library's result also carries the
            // input path and whether the image was edited.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_OUTPUT, output))
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("$packageName-screenrecord")
                .putExtra("cmd", "editImage").putExtra("saveFilePath", output))
            finish()
        }
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        layout.addView(save)
        setContentView(layout)
    }

    companion object {
        private const val EXTRA_INPUT = "file_path"
        private const val EXTRA_OUTPUT = "extra_output"

        fun start(fragment: Fragment, inputPath: String, outputPath: String, requestCode: Int) {
            fragment.startActivityForResult(intent(fragment.requireContext(), inputPath, outputPath), requestCode)
        }

        fun start(context: Context, inputPath: String, outputPath: String) {
            val intent = intent(context, inputPath, outputPath)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun intent(context: Context, inputPath: String, outputPath: String) =
            Intent(context, EditImageActivity::class.java)
                .putExtra(EXTRA_INPUT, inputPath)
                .putExtra(EXTRA_OUTPUT, outputPath)
    }
}
