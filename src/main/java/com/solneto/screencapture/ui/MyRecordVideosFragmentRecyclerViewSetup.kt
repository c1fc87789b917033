/*
 * Configures the recorded-videos list: the fragment's data source, empty view and vertical layout
 * serve one item type. Each row's child views get handlers for play, edit, rename, copy, delete
 * and export. Binding is done by MyRecordVideosFragmentBindRow, delete and export by their own
 * classes, and the rest act here through the fragment's view model or navigation.
 */
package com.solneto.screencapture.ui

import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.withItem
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.ui.viewholder.VideoRecordViewHolder
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.ToastUtils

class MyRecordVideosFragmentRecyclerViewSetup(val fragment: MyRecordVideosFragment) :
    ((RecyclicalSetup) -> Unit) {

    override fun invoke(setup: RecyclicalSetup) {
        setup.withDataSource(fragment.dataSourceTyped)
        setup.withEmptyView(fragment.viewBinding.emptyView)
        setup.withLayoutManager(LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false))
        setup.withItem<ScreenRecordBean, VideoRecordViewHolder>(R.layout.sc_item_video_list) {
            onBind(::VideoRecordViewHolder, MyRecordVideosFragmentBindRow)
            // Plays the video only if its file still exists on disk; otherwise a toast reports it
            // missing.
            onChildViewClick(VideoRecordViewHolder::ivVideoImage) { index, pic ->
                val dataItem: ScreenRecordBean = fragment.dataSourceTyped[index]
                if (FileUtils.exists(dataItem.filePath)) {
                    ScNavigations.goActPlayVideo(
                        dataItem.filePath,
                        dataItem.title,
                        dataItem.width,
                        dataItem.height
                    )
                } else {
                    ToastUtils.show("视频文件不存在")
                }
            }
            onChildViewClick(VideoRecordViewHolder::ivEdit) { index, btnEdit ->
                val dataItem: ScreenRecordBean = fragment.dataSourceTyped[index]
                // Started with the fragment's request code, so the edit result returns to the
                // fragment.
                VideoEditActivity.startEditByFragment(fragment, fragment.REQUEST_CODE_EDIT_VIDEO
                    , dataItem.filePath, dataItem.title);
            }
            onChildViewClick(VideoRecordViewHolder::ivRemark) { index, btnRemark ->
                val dataItem: ScreenRecordBean = fragment.dataSourceTyped[index]
                DialogUtils.showEditTextDialog(fragment.context, "重命名", dataItem.title
                        , "保存", object : DialogUtils.EditTextDialogListener {
                    // The dialog is dismissed, then the in-memory title changes before
                    // updateVideoRecord saves the item.
                    override fun onOkClick(di: DialogInterface, str: String) {
                        di.dismiss()
                        dataItem.title = str
                        fragment.viewModel.updateVideoRecord(dataItem)
                    }
                })
            }
            onChildViewClick(VideoRecordViewHolder::ivCopy) { index, btnCopy ->
                val dataItem: ScreenRecordBean = fragment.dataSourceTyped[index]
                // Copying goes through the view model; the data source itself is not changed here.
                fragment.viewModel.copyVideoRecord(dataItem)
            }
            // The delete and export pairs use property objects as the view selector and separate
            // click classes as handlers.
            onChildViewClick(
                MyRecordVideosFragmentDeleteButton,
                MyRecordVideosFragmentDeleteClick(fragment)
            )
            onChildViewClick(
                MyRecordVideosFragmentExportButton,
                MyRecordVideosFragmentExportClick(fragment)
            )
        }
    }
}
