/*
 * Opens the export dialog for a recorded video's file, but only inside ensureVip's block.
 */
package com.solneto.screencapture.ui

import android.widget.Button
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.ensureVip
import com.solneto.screencapture.utils.FileExporter

/**
 * @Description: 导出录制的视频
 */
internal class MyRecordVideosFragmentExportClick(private val fragment: MyRecordVideosFragment) :
    (SelectionStateProvider<ScreenRecordBean>, Int, Button) -> Unit {
    override fun invoke(selectionStateProvider: SelectionStateProvider<ScreenRecordBean>, index: Int, clickableView: Button) {
        // The item is taken by position at click time, before the VIP check runs.
        val record = fragment.dataSourceTyped[index]
        fragment.ensureVip {
            // context!! throws if the fragment has no context when the block runs.
            fragment.context!!.let {
                FileExporter(it, record.filePath).showExportDialog()
            }
        }
    }
}
