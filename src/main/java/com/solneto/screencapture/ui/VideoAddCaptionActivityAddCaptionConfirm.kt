/*
 * Handles the add-caption dialog's confirm button by building an AddCaptionConfirmListener from
 * the activity, its view model and the dialog binding, then passing the click on to it.
 */
package com.solneto.screencapture.ui

import android.content.DialogInterface
import com.solneto.screencapture.databinding.ScDlgAddCaptionBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * 添加字幕对话框的“确定”：以对话框中填写的起止时间和内容添加字幕
 */
class VideoAddCaptionActivityAddCaptionConfirm(
    private val showDialog: VideoAddCaptionActivityShowAddCaptionDialog,
    private val binding: AtomicReference<ScDlgAddCaptionBinding?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AddCaptionConfirmListener(showDialog.activity, showDialog.activity.viewModel, binding.get()!!).onClick(dialog, which)
    }
}
