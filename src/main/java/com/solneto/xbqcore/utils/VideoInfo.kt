package com.solneto.xbqcore.utils

data class VideoInfo(
    val filePath: String,
    var title: String,
    val width: Int,
    val height: Int,
    /** 毫秒 */
    val duration: Long,
    val fileSize: Long,
    val lastModified: Long,
    /** 帧率，读不到时为空串 */
    val fps: String,
    var thumbnailPath: String? = null
) {
    val resolution: String
        get() = "${width}*${height}"
}
