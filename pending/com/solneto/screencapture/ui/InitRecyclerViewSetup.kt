package com.solneto.screencapture.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.withItem
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.ui.viewholder.GenerateLocalVideoThumbTask
import com.solneto.screencapture.ui.viewholder.LocalVideoViewHolder
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.solneto.xbqcore.utils.VideoInfo

private class InitRecyclerViewSetup(
    private val fragment: LocalVideosFragment
) : (RecyclicalSetup) -> Unit {
    override fun invoke(setup: RecyclicalSetup) {
        setup.withEmptyView(fragment.viewBinding.emptyView)

        setup.withDataSource(fragment.dataSourceTyped)
        setup.withLayoutManager(LinearLayoutManager(fragment.context))

        setup.withItem<VideoInfo, LocalVideoViewHolder>(R.layout.sc_item_local_video) {
            onBind(::LocalVideoViewHolder) { _, item ->
                viewBinding.tvTitle.text = item.title
                viewBinding.tvViewportSize.text = "${item.width}*${item.height}"
                viewBinding.tvFileSize.text = FormatUtils.formatFileSize(item.fileSize)
                viewBinding.tvResolution.text = "${item.width}*${item.height}"
                viewBinding.tvFileSize2.text = FormatUtils.formatFileSize(item.fileSize)
                viewBinding.tvDuration.text = FormatUtils.formatDuration(item.duration)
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
                val newItem = fragment.viewModel.copyItem(video, fragment.context!!)
                fragment.dataSourceTyped.insert(0, newItem)
            }
            onChildViewClick(LocalVideoViewHolder::ivDelete) { index, view ->
                val video = fragment.dataSourceTyped.get(index)
                fragment.viewModel.deleteItem(video, fragment.context!!)
                fragment.dataSourceTyped.remove(video)
            }
            onChildViewClick(LocalVideoViewHolder::ivEdit) { index, view ->
                val video = fragment.dataSourceTyped.get(index)
                VideoEditActivity.startEditByFragment(
                    fragment,
                    fragment.REQUEST_CODE_EDIT_VIDEO,
                    video.filePath,
                    video.title
                )
            }
            onChildViewClick(LocalVideoViewHolder::ivToMp3) { index, view ->
                ToastUtils.show("尚未实现")
            }
            onChildViewClick(LocalVideoViewHolder::llMore) { index, view ->
                ToastUtils.show("尚未实现")
            }
        }
    }
}
