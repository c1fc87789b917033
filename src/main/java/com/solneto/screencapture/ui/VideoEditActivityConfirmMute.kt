/*
 * Asks before muting. Only the confirm button starts muteVideo, and the activity observes its
 * result.
 */
package com.solneto.screencapture.ui

import com.solneto.xbqcore.utils.DialogUtils

/**
 * 静音前确认
 */
internal class VideoEditActivityConfirmMute(private val activity: VideoEditActivity) : () -> Unit {

    override fun invoke() {
        DialogUtils.showConfirm(activity, "提示", "确定要静音？ 静音之后不可恢复。",{ dialog, _ ->
            dialog.dismiss()
            activity.viewModel.muteVideo(activity)
        })
    }
}
