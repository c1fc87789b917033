/*
 * Makes a thumbnail for a video path and shows it in an ImageView. It does this work off the main
 * thread, then loads the result with Glide.
 */
package com.solneto.screencapture.ui.viewholder

import android.content.Context
import android.os.AsyncTask
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.VideoUtils
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import java.io.File

class GenerateToConcatVideoThumbTask(val context: Context) :
    AsyncTask<Pair<String, ImageView>, Void, Pair<String, ImageView>?>() {
    override fun doInBackground(vararg params: Pair<String, ImageView>): Pair<String, ImageView>? {
        val pair = params.firstOrNull()
        if (pair != null) {
            // A new temp file is created on every run, so thumbnails here are never reused between
            // calls.
            val thumbFile = PathUtils.newTempFile(context, ".jpg")
            val bitmap = VideoUtils.retriveVideoFrameFromVideo(pair.first)
            if (bitmap != null) {
                BitmapUtils.saveBitmap(bitmap, thumbFile.absolutePath)
                // The bitmap is recycled once it is written, because only the saved file is used
                // afterwards.
                bitmap.recycle()
            }
            // The temp path is returned even when frame extraction failed and nothing was written.
            return Pair(thumbFile.absolutePath, pair.second)
        }
        return null
    }

    override fun onPostExecute(result: Pair<String, ImageView>?) {
        if (result != null) {
            Glide.with(result.second)
                .load(File(result.first))
                .centerInside()
                .into(result.second)
        }
    }
}
