/*
 * Deletes a recorded video through recordViewModel, and only from inside the confirm dialog's
 * callback.
 */
package com.solneto.screencapture.ui

import android.widget.Button
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.xbqcore.utils.DialogUtils

/**
 * @Description: 删除录制记录
 */
internal class MyRecordVideosFragmentDeleteClick(private val fragment: MyRecordVideosFragment) :
    (SelectionStateProvider<ScreenRecordBean>, Int, Button) -> Unit {
    override fun invoke(selectionStateProvider: SelectionStateProvider<ScreenRecordBean>, index: Int, clickableView: Button) {
        // The record is looked up by position when the click happens, before the dialog opens, so
        // the captured item is what gets deleted.
        val record = fragment.dataSourceTyped[index]
        DialogUtils.showConfirm(
            fragment.context,
            "提示",
            "确认要删除该数据？"
        ) { dialog, _ ->
            dialog.dismiss()
            fragment.recordViewModel.deleteVideoRecord(record)
        }
    }
}
