/*
 * Picks H.264 video and AAC audio encoder settings from the device's codec list for a recording.
 * getVideoConfig turns the stored quality and orientation into a target size and bitrate. It then
 * searches the lazily built encoder list in three passes, each looser than the last, and copies
 * the stored preferences onto the result. getAudioConfig returns null when voice is off; otherwise
 * it returns the first AAC encoder that supports a sample rate from a fixed order.
 */
package com.solneto.screencapture.record

import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecList
import android.media.MediaFormat
import android.util.Size
import com.solneto.screencapture.service.RecordConstants
import com.solneto.xbqcore.utils.LogUtils

object RecordUtils {

    val VIDEO_AVC = MediaFormat.MIMETYPE_VIDEO_AVC // H.264 Advanced Video
    val AUDIO_AAC = MediaFormat.MIMETYPE_AUDIO_AAC // AAC Advanced Audio Coding

    /**
     * Maps labels to portrait sizes, short side first, and the linked map keeps them in insertion
     * order from largest to smallest.
     */
    val resolutionMap: Map<String, Size> = linkedMapOf<String, Size>().apply {
        put("1080p", Size(1080, 1920))
        put("720p", Size(720, 1280))
        put("540p", Size(540, 960))
        put("480p", Size(480, 720))
        put("360p", Size(360, 480))
    }

    /**
     * Maps quality constants to portrait sizes, and getVideoConfig swaps each size for its codec
     * checks.
     */
    val qualityMap: Map<Int, Size> = linkedMapOf<Int, Size>().apply {
        put(RecordConstants.RECORD_QUALITY_SUPPER, Size(1080, 1920))
        put(RecordConstants.RECORD_QUALITY_HIGH, Size(720, 1280))
        put(RecordConstants.RECORD_QUALITY_STANDARD, Size(540, 960))
        put(RecordConstants.RECORD_QUALITY_COMMON, Size(480, 720))
    }

    /**
     * Bits per second are pixel count times a multiplier, for example 540 * 960 * 3 = 1,555,200
     * for standard and 1080 * 1920 * 5 = 10,368,000 for the top quality.
     */
    val bitrateMap: Map<Int, Int> = linkedMapOf<Int, Int>().apply {
        put(RecordConstants.RECORD_QUALITY_SUPPER, 1080 * 1920 * 5)
        put(RecordConstants.RECORD_QUALITY_HIGH, 720 * 1280 * 4)
        put(RecordConstants.RECORD_QUALITY_STANDARD, 540 * 960 * 3)
        put(RecordConstants.RECORD_QUALITY_COMMON, 480 * 720 * 2)
    }

    /**
     * Built once on first use from all codecs, it keeps each encoder that reports AVC video
     * capabilities. A codec that lacks the type throws IllegalArgumentException and is skipped.
     */
    val videoEncoders: List<MediaCodecInfo> by lazy {
        val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        val infos = ArrayList<MediaCodecInfo>()
        for (codecInfo in codecInfos) {
            if (codecInfo.isEncoder) {
                try {
                    val capabilities = codecInfo.getCapabilitiesForType(VIDEO_AVC)
                    if (capabilities.videoCapabilities != null) {
                        infos.add(codecInfo)
                    }
                } catch (e: IllegalArgumentException) {
                    // type is not supported
                    e.printStackTrace()
                }
            }
        }
        infos
    }

    val audioEncoders: List<MediaCodecInfo> by lazy {
        val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        val infos = ArrayList<MediaCodecInfo>()
        for (codecInfo in codecInfos) {
            if (codecInfo.isEncoder) {
                try {
                    val audioCapabilities = codecInfo.getCapabilitiesForType(AUDIO_AAC)
                    if (audioCapabilities.audioCapabilities != null) {
                        infos.add(codecInfo)
                    }
                } catch (e: IllegalArgumentException) {
                    // type is not supported
                }
            }
        }
        infos
    }

    fun getVideoConfig(): VideoEncodeConfig? {
        val quality = RecordPrefUtils.getQuality()
        val orientation = RecordPrefUtils.getOrientation()

        // 直接使用穷举法找到匹配的参数配置
        val size = qualityMap[quality]
        // A quality with no qualityMap entry falls back to 480x720, and a null result leaves the
        // preference fields unset.
        val videoConfig = getVideoConfig(orientation, size ?: Size(480, 720),quality)
        videoConfig?.apply {
            this.orientation = orientation
            this.quality = quality
            this.enableVoice = RecordPrefUtils.enableVoice()
        }
        return videoConfig
    }

    private fun getAvcProfileLevels(capabilities: CodecCapabilities): Array<String?>? {
        val profileLevels = capabilities.profileLevels
        if ((profileLevels == null) || (profileLevels.size == 0)
        ) {
            return null
        }

        // Slot 0 holds Default and each profile level follows it, so the array is one longer than
        // the codec's list.
        val res: Array<String?> = arrayOfNulls<String>(profileLevels.size + 1)
        res[0] = "Default"
        var idx = 1
        for (index in profileLevels.indices) {
            res[idx++] =
                Utils.avcProfileLevelToString(profileLevels[index])
        }
        return res
    }

    private fun getAvcProfile(capabilities: CodecCapabilities): MediaCodecInfo.CodecProfileLevel? {
        val profileLevels = getAvcProfileLevels(capabilities)
        return if ((profileLevels == null)) {
            // Only slot 0, the Default label, is passed on, so the result rests on how
            // Utils.toProfileLevel treats that label. It is null when the codec lists no levels.
            null
        } else Utils.toProfileLevel(profileLevels[0])
    }

    private fun getAacProfile(): Int {
        val aacProfiles = Utils.aacProfiles()

        // Only the first entry of Utils.aacProfiles is used, and AACObjectMain is the fallback
        // when it converts to null.
        val profile = Utils.toProfileLevel(aacProfiles[0])
        if (profile == null)
            return MediaCodecInfo.CodecProfileLevel.AACObjectMain
        return profile.profile
    }

    fun getVideoConfig(orientation: Int, size: Size,quality: Int): VideoEncodeConfig? {
        // Codec checks use the swapped size, so standard quality is checked as 960x540 in either
        // orientation. The returned config uses videoW by videoH, which is 540x960 when vertical
        // and 960x540 otherwise.
        val realVideoW = size.height
        val realVideoH = size.width
        val videoW = if((orientation == RecordConstants.RECORD_ORIENTATION_VERTICAL)) size.width else size.height
        val videoH = if((orientation == RecordConstants.RECORD_ORIENTATION_VERTICAL)) size.height else size.width
        val frameRate = arrayListOf<Int>(15, 30, 45, 60, 75, 90)
        //size相匹配的encoder
        //每一个质量参数先对应好码率，没有对应时按分辨率估算
        var bitrate = bitrateMap[quality] ?: realVideoW * realVideoH * 5
        //1. 按帧率从低到高遍历编码器，找到第一个符合的配置即返回
        for (fps in frameRate) {
            // Pass 1 keeps the quality's bitrate and tries frame rates from 15 upward, so the
            // lowest rate that any encoder accepts wins, and at that rate the first encoder in
            // list order is used.
            for (info in videoEncoders) {
                val capabilities = info.getCapabilitiesForType(VIDEO_AVC)
                //获取codec info初步支持的宽高和fps
                if (!capabilities.videoCapabilities.areSizeAndRateSupported(realVideoW, realVideoH, fps.toDouble()) ||
                    !capabilities.videoCapabilities.bitrateRange.contains(bitrate)
                ) {
                    continue
                }
                LogUtils.d("find video config in 1st search")
                return VideoEncodeConfig(videoW, videoH, bitrate, fps, 5, info.name, VIDEO_AVC, getAvcProfile(capabilities))
            }
        }
        //未通过上面的循环发现配置正好符合的情况，才会执行到以下情况。
        //2. 按码率从低到高遍历，帧率由码率和分辨率推算
        for (bitrateKbps in arrayListOf(800, 1200, 1600, 2500, 5000, 10000, 12000, 16000, 20000, 25000)) {
            // Pass 2 gives roughly one bit per pixel per frame with integer division: 800 kbps at
            // 960x540 is 800000 / 518400 = 1 fps, 5000 kbps is 9 fps, and 800 kbps at 1920x1080
            // gives 0.
            val fps =
                bitrateKbps * 1000 / (realVideoW * realVideoH)
            for (info in videoEncoders) {
                val capabilities = info.getCapabilitiesForType(VIDEO_AVC)
                bitrate = bitrateKbps * 1000
                if (capabilities.videoCapabilities.areSizeAndRateSupported(realVideoW, realVideoH, fps.toDouble()) &&
                    capabilities.videoCapabilities.bitrateRange.contains(bitrate)
                ) {
                    LogUtils.d("find video config in 2nd search")
                    return VideoEncodeConfig(videoW, videoH, bitrate, fps, 5, info.name, VIDEO_AVC, getAvcProfile(capabilities))
                }
            }
        }
        //未通过以上循环发现配置正好符合的情况，才会执行到以下情况。
        //3. 最后取编码器支持的最低帧率和码率范围的中间值
        for (info in videoEncoders) {
            val capabilities = info.getCapabilitiesForType(VIDEO_AVC)
            // Pass 3 takes the first encoder that supports the size, with the midpoint of its
            // bitrate range and its lowest supported frame rate.
            if (capabilities.videoCapabilities.isSizeSupported(realVideoW, realVideoH)) {
                bitrate =
                    (capabilities.videoCapabilities.bitrateRange.upper +
                            capabilities.videoCapabilities.bitrateRange.lower) / 2
                val fps = capabilities.videoCapabilities.supportedFrameRates.lower
                if (capabilities.videoCapabilities.areSizeAndRateSupported(realVideoW, realVideoH, fps.toDouble())) {
                    LogUtils.d("find video config in 3rd search")
                    return VideoEncodeConfig(videoW, videoH, bitrate, fps, 5, info.name, VIDEO_AVC, getAvcProfile(capabilities))
                }
            }
        }
        // No encoder fits the size, so RecordInstance shows a failure toast and does not record.
        return null
    }

    fun getAudioConfig(): AudioEncodeConfig? {
        if (!RecordPrefUtils.enableVoice()) return null
        // Rates are tried in this order, 44100 first and 48000 last, and the first encoder that
        // supports the current rate is used.
        val sampleRates = arrayListOf<Int>(44100, 32000, 24000, 22050, 16000, 48000)
        for (sampleRate in sampleRates) {
            for (info in audioEncoders) {
                val capabilities = info.getCapabilitiesForType(AUDIO_AAC)
                if (!capabilities.audioCapabilities.isSampleRateSupported(sampleRate)) continue
                return AudioEncodeConfig(
                    info.name,
                    AUDIO_AAC,
                    80 * 1000,
                    sampleRate,
                    1,
                    getAacProfile()
                )
            }
        }
        // With no encoder for any listed rate, RecordInstance passes a null audio config on, just
        // as it does when voice is off.
        return null
    }
}
