/*
 * Shows a non-cancelable dialog with three choices: cancel, reverse picture and sound
 * (reverseVideo with true), or picture only (false). The reversed file comes back through the view
 * model's reverse LiveData.
 */
package com.solneto.screencapture.ui

import android.app.AlertDialog

internal class VideoEditActivityChooseReverse(private val activity: VideoEditActivity) : () -> Unit {

    override fun invoke() {
        AlertDialog.Builder(activity)
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("倒放可单独倒放视频，音频不变。也可以同时倒放视频和音频")
                .setNeutralButton("取消"){dialog,_-> dialog.dismiss()}
                .setNegativeButton("倒放视频和音频"){ dialog, _ ->
                    dialog.dismiss()
                    activity.viewModel.reverseVideo(activity, true)
                }.setPositiveButton("只倒放视频") { dialog, _ ->
                    dialog.dismiss()
                    activity.viewModel.reverseVideo(activity, false)
                }.show()

    }
}
