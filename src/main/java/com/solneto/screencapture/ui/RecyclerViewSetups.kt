/*
 * Holds two RecyclicalSetup configurations. The local videos list binds VideoInfo rows to their
 * views and thumbnails, and wires each child view to play, copy, delete, edit, export or rename
 * the item, keeping the fragment's data source in step with the view model. The splice grid passes
 * the activity's String list to a definition configured by VideoSpliceItemDefinition.
 */
package com.solneto.screencapture.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.withItem
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.ensureVip
import com.solneto.screencapture.ui.viewholder.GenerateLocalVideoThumbTask
import com.solneto.screencapture.ui.viewholder.LocalVideoViewHolder
import com.solneto.screencapture.utils.FileExporter
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.solneto.xbqcore.utils.VideoInfo

/**
 * Invoked with the local videos list's RecyclicalSetup; the empty view is used when the data
 * source holds no items.
 */
internal class LocalVideosFragmentRecyclerViewSetup(
    private val fragment: LocalVideosFragment
) : (RecyclicalSetup) -> Unit {
    override fun invoke(setup: RecyclicalSetup) {
        setup.withEmptyView(fragment.viewBinding.emptyView)

        setup.withDataSource(fragment.dataSourceTyped)
        setup.withLayoutManager(LinearLayoutManager(fragment.context))

        setup.withItem<VideoInfo, LocalVideoViewHolder>(R.layout.sc_item_local_video) {
            // Each bind refills every text view, so recycled holders keep no stale values; size
            // and file size fill two views each.
            onBind(::LocalVideoViewHolder) { _, item ->
                viewBinding.tvTitle.text = item.title
                viewBinding.tvViewportSize.text = "${item.width}*${item.height}"
                viewBinding.tvFileSize.text = FormatUtils.formatFileSize(item.fileSize)
                viewBinding.tvResolution.text = "${item.width}*${item.height}"
                viewBinding.tvFileSize2.text = FormatUtils.formatFileSize(item.fileSize)
                viewBinding.tvDuration.text = FormatUtils.formatDuration(item.duration)
                // The date shown is the file's last-modified time.
                viewBinding.tvRecordTime.text = FormatUtils.formatYMDHM(item.lastModified)
                // 生成缩略图
                GenerateLocalVideoThumbTask().execute(
                    Pair(
                        item,
                        viewBinding.ivVideoImage
                    )
                )
            }
            onChildViewClick(LocalVideoViewHolder::ivVideoImage) { index, view ->
                val video = fragment.dataSourceTyped.get(index)
                // A missing file is reported with a toast, and playback is skipped.
                if (!FileUtils.exists(video.filePath)) {
                    ToastUtils.show("视频文件不存在")
                    return@onChildViewClick
                }
                ScNavigations.goActPlayVideo(
                    video.filePath,
                    video.title,
                    video.width,
                    video.height
                )
            }
            onChildViewClick(LocalVideoViewHolder::ivCopy) { index, view ->
                val video = fragment.dataSourceTyped.get(index)
                // copyItem returns the new item, which is inserted at position 0 so the copy
                // appears at the top.
                val newItem = fragment.viewModel.copyItem(video, fragment.context!!)
                fragment.dataSourceTyped.insert(0, newItem)
            }
            onChildViewClick(LocalVideoViewHolder::ivDelete) { index, view ->
                val video = fragment.dataSourceTyped.get(index)
                // The view model deletes first, then the same item is removed from the data source
                // by value rather than by the clicked position.
                fragment.viewModel.deleteItem(video, fragment.context!!)
                fragment.dataSourceTyped.remove(video)
            }
            onChildViewClick(LocalVideoViewHolder::ivEdit) { index, view ->
                val video = fragment.dataSourceTyped.get(index)
                // The fragment's request code routes the edited result back to the fragment.
                VideoEditActivity.startEditByFragment(
                    fragment,
                    fragment.REQUEST_CODE_EDIT_VIDEO,
                    video.filePath,
                    video.title
                )
            }
            onChildViewClick(LocalVideoViewHolder::ivExport) { index, _ ->
                val video = fragment.dataSourceTyped[index]
                // Export opens only inside ensureVip's block; context!! throws if the fragment has
                // lost its context by then.
                fragment.ensureVip {
                    FileExporter(fragment.context!!, video.filePath).showExportDialog()
                }
            }
            onChildViewClick(LocalVideoViewHolder::ivRemark) { index, _ ->
                val video = fragment.dataSourceTyped[index]
                DialogUtils.showEditTextDialog(
                    fragment.context,
                    "重命名",
                    video.title,
                    "保存",
                    DialogUtils.EditTextDialogListener { dialog, value ->
                        dialog.dismiss()
                        // The title is changed on the item in memory, so invalidateAt can
                        // rebind the row with the new name right away while the view model
                        // saves the remark.
                        video.title = value
                        fragment.viewModel.remarkItem(video, value, fragment.context!!)
                        fragment.dataSourceTyped.invalidateAt(index)
                    })
            }
            onChildViewClick(LocalVideoViewHolder::ivToMp3) { index, view ->
                ToastUtils.show("尚未实现")
            }
            onChildViewClick(LocalVideoViewHolder::ivMore) { index, view ->
                ToastUtils.show("尚未实现")
            }
        }
    }
}

/*
 * Wires the video-splice activity's grid list: the activity's typed data source is fed to the
 * RecyclicalSetup with a four-column GridLayoutManager, and one String item definition is
 * configured and bound to the concat-video item layout.
 */
internal class VideoSpliceRecyclerViewSetup(val activity: VideoSpliceActivity) :
    (RecyclicalSetup) -> Unit {
    override fun invoke(setup: RecyclicalSetup) {
        setup.withDataSource(activity.datasourceTyped)
        val mLayoutManager = GridLayoutManager(activity, 4)
        setup.withLayoutManager(mLayoutManager)

        // The definition is made for the String class, the type held by the activity's data
        // source.
        val definition = RealItemDefinition<String>(
            setup,
            String::class.java.getName()
        )
        // The definition is configured by VideoSpliceItemDefinition before registration, so
        // its settings are in place when the layout is registered.
        VideoSpliceItemDefinition(this).invoke(definition)
        setup.registerItemDefinition(R.layout.sc_item_to_concat_video, definition)
    }
}
