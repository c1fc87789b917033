/*
 * Offers two ways to hand off an existing file, using a dialog inflated from a data-binding layout
 * with a share button and an export-to-gallery button. The dialog is shown first, and its returned
 * instance is captured so that each button's listener can dismiss it after acting.
 */
package com.solneto.screencapture.utils

import android.app.AlertDialog
import android.content.Context
import android.media.MediaScannerConnection
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScDlgShowExportTypeBinding
import com.solneto.xbqcore.utils.ShareFileUtils
import com.solneto.xbqcore.utils.ToastUtils

/**
 * 封装导出文件功能
 */
class FileExporter(val context: Context, val filePath: String) {

    /**
     * 显示导出弹窗
     */
    fun showExportDialog() {
        val binding: ScDlgShowExportTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sc_dlg_show_export_type, null, false)
        val dlg = AlertDialog.Builder(context)
            .setTitle("导出")
            .setView(binding.root)
            .setCancelable(true)
            .setPositiveButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
        binding.btnShareFile.setOnClickListener {
            ShareFileUtils.shareFile(context, filePath)
            dlg.dismiss()
        }
        binding.btnExportToGallery.setOnClickListener {
            // The file is not copied; the media scanner is only asked to index filePath, and the
            // toast appears without waiting for the scan callback.
            MediaScannerConnection.scanFile(context, arrayOf(filePath), null, null)
            ToastUtils.show("已导出到相册")
            dlg.dismiss()
        }
    }
}
