/*
 * Cleans up when the system stops the shared screen projection: frees the recording display,
 * detaches the screenshot listener, unregisters itself and clears the stored projection so later
 * starts request permission again.
 */
package com.solneto.screencapture.record

import android.media.projection.MediaProjection
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.LogUtils

class MediaProjectionStopCallback constructor(private val mediaProjection: MediaProjection) :
    MediaProjection.Callback() {

    override fun onStop() {
        LogUtils.e("录屏意外终止")

        AppExecutors.runOnUI(MediaProjectionOnStop)

        // 释放 VirtualDisplay
        RecordInstance.mVirtualDisplay?.release()
        // 移除 ImageReader 监听
        RecordInstance.mImageReader?.setOnImageAvailableListener(null, null)

        mediaProjection.unregisterCallback(this)
        RecordInstance.mMediaProjection = null

        // Reset first, because stopRecorder returns early while the status is STARTED.
        RecordInstance.countDownStatus.set(COUNT_DOWN_STATUS_NOT_START)
        RecordInstance.stopRecorder()

    }

}
