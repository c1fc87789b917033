/*
 * Records the screen to an MP4 file on its own thread. The virtual display draws into a video
 * encoder's input surface, and when audio settings are given, microphone PCM is encoded as a
 * second track. MediaMuxer writes every encoded sample to the file. Callers set the callback, call
 * start, and later call quit. The loop then ends both encoder inputs, drains each track until end
 * of stream, and reports through onStop with the error or null. The muxer starts only after every
 * track has reported its output format.
 */
package com.solneto.screencapture.record

import android.hardware.display.VirtualDisplay
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaRecorder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 录屏：VirtualDisplay 画到视频编码器的输入 Surface；有音频参数时麦克风的声音编码为 AAC；
 * 两路编码结果由 MediaMuxer 写成 MP4。编码在单独的线程里进行，quit 后写完文件再回调 onStop。
 */
class ScreenRecorder(
    private val video: VideoEncodeConfig,
    private val audio: AudioEncodeConfig?,
    private val display: VirtualDisplay,
    private val dstPath: String
) {
    /**
     * Read on the recorder thread, so set it before start for onStart, onRecording and onStop to
     * reach it.
     */
    private var callback: Callback? = null
    /**
     * quit may set this from any thread; the recorder thread polls it once per loop pass.
     */
    private val quit = AtomicBoolean(false)
    private lateinit var muxer: MediaMuxer
    private var muxerStarted = false
    /**
     * The video track is always added first, so index 1 holds the audio track whenever audio is
     * configured.
     */
    private val tracks = ArrayList<Track>()

    private class Track(val codec: MediaCodec, val isVideo: Boolean) {
        // The muxer track index, which stays -1 until the codec reports its output format.
        var index = -1
        // Set when the codec emits a buffer flagged END_OF_STREAM; the loop runs until every track
        // is done.
        var done = false
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun start() {
        Thread({ record() }, "ScreenRecorder").start()
    }

    fun quit() {
        quit.set(true)
    }

    private fun record() {
        var error: Throwable? = null
        var mic: AudioRecord? = null
        try {
            muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val videoCodec = MediaCodec.createByCodecName(video.codecName)
            tracks.add(Track(videoCodec, true))
            videoCodec.configure(MediaFormat.createVideoFormat(video.mimeType, video.width, video.height).apply {
                setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                setInteger(MediaFormat.KEY_BIT_RATE, video.bitrate)
                setInteger(MediaFormat.KEY_FRAME_RATE, video.framerate)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, video.iframeInterval)
                video.codecProfileLevel?.let {
                    setInteger(MediaFormat.KEY_PROFILE, it.profile)
                    setInteger(MediaFormat.KEY_LEVEL, it.level)
                }
            }, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            val surface = videoCodec.createInputSurface()
            videoCodec.start()
            // The surface is attached to the display only after videoCodec.start, so frames reach
            // a running encoder.
            display.surface = surface
            if (audio != null) {
                // A channel count of 2 selects stereo input; any other count records mono.
                val channels = if (audio.channelCount == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
                val minSize = AudioRecord.getMinBufferSize(audio.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT)
                mic = AudioRecord(MediaRecorder.AudioSource.MIC, audio.sampleRate, channels,
                    AudioFormat.ENCODING_PCM_16BIT, minSize * 2)
                val audioCodec = MediaCodec.createByCodecName(audio.codecName)
                tracks.add(Track(audioCodec, false))
                audioCodec.configure(MediaFormat.createAudioFormat(audio.mimeType, audio.sampleRate, audio.channelCount).apply {
                    setInteger(MediaFormat.KEY_AAC_PROFILE, audio.profile)
                    setInteger(MediaFormat.KEY_BIT_RATE, audio.bitRate)
                }, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                audioCodec.start()
                mic.startRecording()
            }
            callback?.onStart()
            var endSignalled = false
            val info = MediaCodec.BufferInfo()
            while (tracks.any { !it.done }) {
                val ending = quit.get()
                // End of input is signalled to the video encoder only once; the microphone track
                // gets its own END_OF_STREAM flag inside feedMic on the same pass.
                if (ending && !endSignalled) {
                    videoCodec.signalEndOfInputStream()
                    endSignalled = true
                }
                // mic is non-null here because the audio track and the AudioRecord are created
                // together in the same branch.
                tracks.getOrNull(1)?.let { if (!it.done) feedMic(it.codec, mic!!, ending) }
                tracks.forEach { drain(it, info) }
            }
            // This is reached only after every track has seen end of stream; muxer.stop finalises
            // the MP4 and is skipped when an exception jumps to catch.
            display.surface = null
            surface.release()
            muxer.stop()
        } catch (e: Throwable) {
            error = e
        } finally {
            mic?.release()
            // The microphone, codecs and muxer are released on both the normal and the failing
            // path; the muxer is checked because its constructor may itself have thrown.
            tracks.forEach { it.codec.release() }
            if (::muxer.isInitialized) muxer.release()
        }
        // Runs on the recorder thread after all releases, with null when recording finished
        // normally.
        callback?.onStop(error)
    }

    /**
     * 把麦克风读到的一段 PCM 交给音频编码器；结束时带上 END_OF_STREAM
     */
    private fun feedMic(codec: MediaCodec, mic: AudioRecord, ending: Boolean) {
        // Waits at most 10,000 µs (10 ms) for an input buffer; if none is free, nothing is fed
        // this pass and the loop tries again.
        val index = codec.dequeueInputBuffer(10_000)
        if (index < 0) return
        val buffer = codec.getInputBuffer(index)!!
        // Reads at most the buffer's remaining bytes; a negative error code becomes an empty
        // buffer through maxOf, so -3 is queued as size 0.
        val read = mic.read(buffer, buffer.remaining())
        // System.nanoTime() / 1000 gives microseconds, the unit queueInputBuffer expects for the
        // presentation time.
        codec.queueInputBuffer(index, 0, maxOf(read, 0), System.nanoTime() / 1000,
            if (ending) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
    }

    /**
     * 取出一个编码结果写入 MP4；所有轨道的格式都确定后才启动 MediaMuxer
     */
    private fun drain(track: Track, info: MediaCodec.BufferInfo) {
        // A track that has its muxer index but is waiting for the others is not dequeued, so its
        // output stays in the codec until muxer.start. For example, when video is ready but audio
        // is not, video is skipped on each pass.
        if (track.done || (track.index >= 0 && !muxerStarted)) return
        val index = track.codec.dequeueOutputBuffer(info, 10_000)
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // addTrack runs once per track, when the codec first reports its format.
            track.index = muxer.addTrack(track.codec.outputFormat)
            // The muxer starts once every track has an index; with video only, this happens on the
            // first format change.
            if (tracks.all { it.index >= 0 }) {
                muxer.start()
                muxerStarted = true
            }
        } else if (index >= 0) {
            // Codec-config buffers are skipped because the muxer takes that data from the format
            // passed to addTrack; empty buffers are skipped too.
            if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                muxer.writeSampleData(track.index, track.codec.getOutputBuffer(index)!!, info)
                // Progress is reported only for video samples, in microseconds.
                if (track.isVideo) callback?.onRecording(info.presentationTimeUs)
            }
            track.codec.releaseOutputBuffer(index, false)
            // The buffer is released even when it was skipped; done turns true on the
            // end-of-stream buffer.
            track.done = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
        }
    }

    /**
     * All three methods run on the recorder thread. onStart comes after the encoders and
     * microphone start, onRecording comes with each written video sample, and onStop comes once at
     * the end.
     */
    interface Callback {
        fun onStop(error: Throwable?)

        fun onStart()

        fun onRecording(presentationTimeUs: Long)
    }
}
