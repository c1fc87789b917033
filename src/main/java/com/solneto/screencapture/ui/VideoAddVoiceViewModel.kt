/*
 * Records microphone audio into a temporary AAC file and reports the result through
 * audioRecordLiveData. startRecording builds and starts a fresh MediaRecorder; stopRecording stops
 * it and posts the file path on success or a failure message otherwise. The recording flag makes a
 * repeated start, or a stop with no start, return early.
 */
package com.solneto.screencapture.ui

import android.content.Context
import android.media.MediaRecorder

import androidx.lifecycle.MutableLiveData

import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.PathUtils

class VideoAddVoiceViewModel : VideoEditViewModel() {
    var recording = false
    lateinit var recorder: MediaRecorder
    var audioRecordLiveData = MutableLiveData<DataResponse<String>>()
    /**
     * Path of the latest output file, set before recording begins and posted on a successful stop.
     */
    var audioRecordFile: String = ""

    fun startRecording(context: Context) {
        if (recording) {
            return
        }
        // Set before setup so a call made during setup returns at the guard above.
        recording = true
        // 开始录制音频
        recorder = MediaRecorder()

// 设置音频输入来源为语音通信麦克风输入
        recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)

// 设置输出格式为AAC编码的音频格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)

// 设置输出文件路径
        val audioFile = PathUtils.newTempFile(context, ".aac")
        audioRecordFile = audioFile.absolutePath
        recorder.setOutputFile(audioRecordFile)

// 设置音频编码器为AAC编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

// 设置采样率为基础采样率，即每秒采样44100次
        recorder.setAudioSamplingRate(44100)

// 设置音频编码比特率
        recorder.setAudioEncodingBitRate(96000)

        recorder.setPreviewDisplay(null)
        recorder.setOnInfoListener(null)
        recorder.setOnErrorListener(object : MediaRecorder.OnErrorListener {
            override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
                mr.stop()
                mr.release()
                audioRecordLiveData.postValue(
                    DataResponse.fail(
                        "录音失败,what:${what},extra:${extra}"
                    )
                )
            }
        })
        try {
// 准备录制
            recorder.prepare()

// 开始录制
            recorder.start()
        } catch (e: Exception) {
            // Clearing the flag lets a later start retry, and makes stopRecording return early
            // instead of touching the released recorder.
            recording = false
            recorder.release()
            audioRecordLiveData.postValue(DataResponse.fail("录音失败," + e.message))
        }
    }

    fun stopRecording() {
        if (!recording) {
            return
        }
// 停止录制
        try {
            recorder.stop()
            audioRecordLiveData.postValue(DataResponse.success(audioRecordFile))
        } catch (e: Exception) {
            audioRecordLiveData.postValue(DataResponse.fail("录音失败," + e.message))
        } finally {
            // Runs whether stop succeeded or threw, so each start is matched by one release and
            // the next start builds a new recorder.
            recording = false
            recorder.release()
        }
    }
}
