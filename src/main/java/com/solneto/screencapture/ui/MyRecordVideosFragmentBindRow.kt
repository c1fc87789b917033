/*
 * Fills one recorded-video row from its record with title, size, duration, creation time and
 * orientation text, then starts a thumbnail task for the row's image.
 */
package com.solneto.screencapture.ui

import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.ui.viewholder.GenerateRecordVideoThumbTask
import com.solneto.screencapture.ui.viewholder.VideoRecordViewHolder
import com.solneto.xbqcore.utils.FormatUtils

internal object MyRecordVideosFragmentBindRow :
    (VideoRecordViewHolder, Int, ScreenRecordBean) -> Unit {
    override fun invoke(viewHolder: VideoRecordViewHolder, index: Int, item: ScreenRecordBean) {
        viewHolder.viewBinding.tvTitle.text = item.title
        // Width*height and file size each go into two views with the same value.
        viewHolder.viewBinding.tvViewportSize.text = "${item.width}*${item.height}"
        viewHolder.viewBinding.tvFileSize.text = FormatUtils.formatFileSize(item.fileSize)
        viewHolder.viewBinding.tvResolution.text = "${item.width}*${item.height}"
        viewHolder.viewBinding.tvFileSize2.text = FormatUtils.formatFileSize(item.fileSize)
        viewHolder.viewBinding.tvDuration.text = FormatUtils.formatDuration(item.duration)
        viewHolder.viewBinding.tvRecordTime.text = FormatUtils.formatYMDHM(item.createTime)
        // Orientation 0 shows the portrait label; any other value shows landscape.
        viewHolder.viewBinding.tvOrientation.text =
            if (item.orientation == 0) "竖屏" else "横屏"
        // 绘制缩略图
        GenerateRecordVideoThumbTask().execute(item to viewHolder.viewBinding.ivVideoImage)
    }
}
