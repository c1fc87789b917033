package com.solneto.screencapture.ui

import android.content.DialogInterface
import com.solneto.screencapture.databinding.ScDlgAddCaptionBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * 添加字幕对话框的“确定”：以对话框打开时的起止时间和输入的内容添加字幕
 */
class VideoAddCaptionActivityInitButtonEventClosure1x3(
    private val closure: VideoAddCaptionActivityInitButtonEventClosure,
    private val binding: AtomicReference<ScDlgAddCaptionBinding?>,
    private val startTime: AtomicReference<Long?>,
    private val endTime: AtomicReference<Long?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AddCaptionConfirmListener(closure.activity, closure.activity.viewModel, binding.get()!!,
            startTime.get()!!, endTime.get()!!).onClick(dialog, which)
    }
}
