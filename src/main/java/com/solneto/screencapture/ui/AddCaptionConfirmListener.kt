/*
 * Builds a ZiMu from the dialog's trimmed caption text and the start and end times given at
 * construction. It adds the subtitle to the activity's adapter and to the view model, then
 * dismisses the dialog.
 */
package com.solneto.screencapture.ui

import android.content.DialogInterface
import com.solneto.screencapture.databinding.ScDlgAddCaptionBinding
import com.solneto.screencapture.utils.ZiMu

internal class AddCaptionConfirmListener(
    private val activity: VideoAddCaptionActivity,
    private val viewModel: VideoAddCaptionViewModel,
    private val view: ScDlgAddCaptionBinding,
    private val startMs: Long,
    private val endMs: Long,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, p1: Int) {
        view.etCaptionContent.text.trim().let {
            // Blank or whitespace-only text only shows a toast; no ZiMu is created or stored.
            if (it.isEmpty()) {
                activity.showToast("请输入字幕内容")
                return
            }

            ZiMu(startMs, endMs, it.toString())
        }.apply {

            activity.adapter.addData(this)
            viewModel.addZimu(this)
            dialog?.dismiss()
        }
    }

}
