package com.solneto.screencapture.record

/**
 * 麦克风声音的编码参数
 */
data class AudioEncodeConfig(
    val codecName: String,
    val mimeType: String,
    val bitRate: Int,
    val sampleRate: Int,
    val channelCount: Int,
    val profile: Int
)
