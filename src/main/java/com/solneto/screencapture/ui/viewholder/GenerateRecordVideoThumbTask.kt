/*
 * Builds or reuses the thumbnail of a recorded video and shows it in an ImageView. doInBackground
 * uses only the first pair. It writes to the thumbPath stored in the record, using a frame taken
 * from the record's filePath. onPostExecute hands the path to Glide on the main thread.
 */
package com.solneto.screencapture.ui.viewholder

import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.xbqcore.utils.ImageUtils
import com.solneto.xbqcore.utils.VideoUtils
import java.io.File

class GenerateRecordVideoThumbTask :
    AsyncTask<Pair<ScreenRecordBean, ImageView>, Void, Pair<String, ImageView>?>() {
    override fun doInBackground(vararg params: Pair<ScreenRecordBean, ImageView>): Pair<String, ImageView>? {
        val pair = params.firstOrNull()
        if (pair != null) {
            val thumbFile = File(pair.first.thumbPath)
            // The record's own thumbPath is the cache, so a thumbnail that already exists is never
            // regenerated.
            if (!thumbFile.exists()) {
                val bitmap = VideoUtils.retriveVideoFrameFromVideo(pair.first.filePath)
                if (bitmap != null) {
                    ImageUtils.saveBitmap(bitmap, thumbFile.absolutePath, Bitmap.CompressFormat.JPEG, 40)
                }
            }
            // This path is returned even when no frame could be extracted and nothing was saved.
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
