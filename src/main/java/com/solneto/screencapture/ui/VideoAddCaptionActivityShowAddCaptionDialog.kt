/*
 * Opens the add-caption dialog for the selected range. The seekbar's selected values are converted
 * to start and end times and shown in an inflated dialog layout. The confirm button receives that
 * binding through an AtomicReference. The dialog is not cancelable, so back presses and outside
 * taps do not close it, only its buttons.
 */
package com.solneto.screencapture.ui

import android.app.AlertDialog
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScDlgAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils
import java.util.concurrent.atomic.AtomicReference

class VideoAddCaptionActivityShowAddCaptionDialog(val activity: VideoAddCaptionActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Both times are fixed when the dialog opens; later seekbar moves do not change them.
        val startTime = AtomicReference<Long?>(activity.seekbarValueToDuration(activity.viewBinding.rangeSeekbar.selectedMinValue.toLong()))
        val endTime = AtomicReference<Long?>(activity.seekbarValueToDuration(activity.viewBinding.rangeSeekbar.selectedMaxValue.toLong()))

        val binding = AtomicReference<ScDlgAddCaptionBinding?>(
            DataBindingUtil.inflate<ScDlgAddCaptionBinding>(activity.layoutInflater, R.layout.sc_dlg_add_caption, null, false)
        )
        binding.get()!!.tvStartTime.text = FormatUtils.formatDuration(startTime.get()!!)
        binding.get()!!.tvEndTime.text = FormatUtils.formatDuration(endTime.get()!!)
        AlertDialog.Builder(activity)
            .setTitle("添加字幕")
            .setView(binding.get()!!.root)
            .setCancelable(false)
            .setNegativeButton("取消", DismissDialogListener)
            .setPositiveButton("确定", VideoAddCaptionActivityAddCaptionConfirm(this, binding))
            .show()
    }
}
