package com.solneto.xbqcore.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import kotlin.math.roundToLong

object VideoUtils {
    /**
     * 读取视频文件的宽高、时长、帧率和文件信息；读不出的项为 0
     */
    fun extractVideoInfo(path: String): VideoInfo {
        val file = File(path)
        val (width, height, duration, frames) = readMetadata(
            path,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
            MediaMetadataRetriever.METADATA_KEY_DURATION,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT
        )
        val fps = if (frames > 0 && duration > 0) (frames * 1000.0 / duration).roundToLong().toString() else ""
        return VideoInfo(
            path, file.nameWithoutExtension, width.toInt(), height.toInt(), duration,
            file.length(), file.lastModified(), fps
        )
    }

    /**
     * 视频的代表帧，读不出时返回 null
     */
    fun retriveVideoFrameFromVideo(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            LogUtils.e(e)
            null
        } finally {
            retriever.release()
        }
    }
}

/**
 * 按 keys 读取媒体文件的数值元数据，文件读不出或没有该项时为 0
 */
internal fun readMetadata(path: String, vararg keys: Int): List<Long> {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        keys.map { retriever.extractMetadata(it)?.toLongOrNull() ?: 0L }
    } catch (e: RuntimeException) {
        LogUtils.e(e)
        keys.map { 0L }
    } finally {
        retriever.release()
    }
}
