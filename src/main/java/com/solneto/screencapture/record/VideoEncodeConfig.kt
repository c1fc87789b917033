/*
 * Holds video encoder settings; orientation, quality and enableVoice live in the body, so the
 * data-class equals, copy and toString leave them out.
 */
package com.solneto.screencapture.record

import android.media.MediaCodecInfo

/**
 * 视频编码参数：尺寸、码率、帧率、关键帧间隔和编码器；方向、质量、是否录音随录屏记录保存
 */
data class VideoEncodeConfig(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val framerate: Int,
    val iframeInterval: Int,
    val codecName: String,
    val mimeType: String,
    val codecProfileLevel: MediaCodecInfo.CodecProfileLevel?
) {
    var orientation = 0
    var quality = 0
    var enableVoice = false
}
