package com.solneto.xbqcore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * 系统分享；文件经 FileProvider（authority 为 包名.fileprovider）交给接收方
 */
object ShareFileUtils {
    fun shareText(context: Context, text: String) {
        share(context, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))
    }

    fun shareImage(context: Context?, path: String) {
        shareFile(context!!, path, "image/*")
    }

    fun shareFile(context: Context, path: String) {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase())
        shareFile(context, path, mimeType ?: "*/*")
    }

    private fun shareFile(context: Context, path: String, mimeType: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        share(
            context, Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    private fun share(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, "分享")
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
