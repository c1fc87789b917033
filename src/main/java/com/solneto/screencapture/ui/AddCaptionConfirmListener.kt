/*
 * Builds a ZiMu from the dialog's trimmed caption text and the start and end times in its hour,
 * minute, second and millisecond fields, read when the button is pressed. It adds the subtitle to
 * the activity's adapter and to the view model, then dismisses the dialog.
 */
package com.solneto.screencapture.ui

import android.content.DialogInterface
import android.widget.EditText
import com.solneto.screencapture.databinding.ScDlgAddCaptionBinding
import com.solneto.screencapture.utils.ZiMu

internal class AddCaptionConfirmListener(
    private val activity: VideoAddCaptionActivity,
    private val viewModel: VideoAddCaptionViewModel,
    private val view: ScDlgAddCaptionBinding,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        view.etCaptionContent.text.trim().let {
            // Blank or whitespace-only text only shows a toast; no ZiMu is created or stored.
            if (it.isEmpty()) {
                activity.showToast("请输入字幕内容")
                return
            }

            ZiMu(view.run { millis(etStartHours, etStartMinutes, etStartSeconds, etStartMillSeconds) },
                view.run { millis(etEndHours, etEndMinutes, etEndSeconds, etEndMillSeconds) }, it.toString())
        }.apply {

            activity.adapter.addData(this)
            viewModel.addZimu(this)
            dialog?.dismiss()
        }
    }

    /** Hours, minutes, seconds and milliseconds fields as milliseconds; an empty field counts 0. */
    private fun millis(vararg fields: EditText) = fields.zip(listOf(3600000L, 60000L, 1000L, 1L))
        { field, unit -> (field.text.toString().toLongOrNull() ?: 0L) * unit }.sum()
}
