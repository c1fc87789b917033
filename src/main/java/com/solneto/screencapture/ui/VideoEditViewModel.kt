/*
 * Runs video edits (cut, audio merge, subtitles, speed change, mute, reverse, GIF conversion,
 * concatenation) through VideoEditorUtils, each writing its output into a fresh temp file from
 * PathUtils. Each operation that passes its checks shows a loading dialog, does the work inside
 * AppExecutors.runNetworkIO, hides the dialog, and posts a DataResponse to its own LiveData. That
 * response carries either the output path or a failure message, and on failure the output file is
 * deleted. Most operations read their input from currentVideoPath, so it must hold a value first,
 * while hasChanged compares it with originalVideoPath. The subtitle and concat lists are filled by
 * add/remove calls before generateZimu or concatVideosViaTS use them.
 */
package com.solneto.screencapture.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solneto.screencapture.utils.SubtitleBuilder
import com.solneto.screencapture.utils.VideoEditorUtils
import com.solneto.screencapture.utils.ZiMu
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.ToastUtils

open class VideoEditViewModel : BaseViewModel() {
    /**
     * Must be assigned before hasChanged is called, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originalVideoPath: String

    /**
     * Each result LiveData is written with postValue from the worker thread, so observers receive
     * it on the main thread; a success holds the absolute path of the new temp file.
     */
    var cutVideoLiveData = MutableLiveData<DataResponse<String>>()
    var addVoiceLiveData = MutableLiveData<DataResponse<String>>()
    var addMusicLiveData = MutableLiveData<DataResponse<String>>()
    var addCaptionLiveData = MutableLiveData<DataResponse<String>>()
    var changeSpeedLiveData = MutableLiveData<DataResponse<String>>()
    var muteVideoLiveData = MutableLiveData<DataResponse<String>>()
    var reverseVideoLiveData = MutableLiveData<DataResponse<String>>()
    var videoToGifLiveData = MutableLiveData<DataResponse<String>>()
    var concatVideoViaTSLiveData = MutableLiveData<DataResponse<String>>()

    /**
     * Changeable source for changeSpeed, muteVideo, reverseVideo, videoToGif, generateZimu and
     * concatVideosViaTS, which read it with !! and so throw NullPointerException if it has no
     * value.
     */
    var currentVideoPath = MutableLiveData<String>()
    /**
     * Filled only through addZimu/removeZimu; generateZimu reads it but never clears it, so
     * subtitles persist across runs.
     */
    var subtitles: MutableList<ZiMu> = ArrayList()
    /**
     * Duplicates are kept, and they are joined after the current video in insertion order.
     */
    var toConcatVideos: MutableList<String> = ArrayList()

    /**
     * Works on the passed videoPath, not currentVideoPath, so the caller chooses the source.
     */
    fun cutVideo(context: Context, videoPath: String, startSecond: Int, endSecond: Int) {
        DialogUtils.showLoading(context, "提示", "正在剪切视频，请稍候...", false)
        AppExecutors.runNetworkIO {
            // A new temp file per call keeps earlier outputs from being overwritten.
            val targetPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            val hasCutVideo = VideoEditorUtils.cutVideo(startSecond, endSecond, videoPath, targetPath)
            DialogUtils.hideLoading()
            if (!hasCutVideo) {
                FileUtils.deleteFile(targetPath)
                cutVideoLiveData.postValue(DataResponse.fail("视频剪切失败，请重试。"))
            } else {
                cutVideoLiveData.postValue(DataResponse.success(targetPath))
            }
        }
    }

    fun addVoice(context: Context, videoPath: String, audioPath: String, videoContainsVoice: Boolean, containsOriginalVoice: Boolean) {
        DialogUtils.showLoading(context, "提示", "正在合并声音， 请耐心等候...", false)
        AppExecutors.runNetworkIO {
            val targetPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // The original sound is kept and merged only when both flags are true; for example,
            // containsOriginalVoice = true on a video without voice still takes the replacement
            // branch.
            val hasMergedVideo = if (videoContainsVoice && containsOriginalVoice) {
                VideoEditorUtils.mergeVideoAndAudio(audioPath, videoPath, targetPath)
            } else {
                VideoEditorUtils.mergeVideoWithNewAudio(audioPath, videoPath, targetPath)
            }
            DialogUtils.hideLoading()
            if (!hasMergedVideo) {
                FileUtils.deleteFile(targetPath)
                addVoiceLiveData.postValue(DataResponse.fail("音视频合并失败，请重试。"))
            } else {
                addVoiceLiveData.postValue(DataResponse.success(targetPath))
            }
        }
    }

    fun addMusic(context: Context, videoPath: String, audioPath: String, videoContainsVoice: Boolean,
                 containsOriginalVoice: Boolean, loop: Boolean) {
        DialogUtils.showLoading(context, "提示", "正在合并音乐， 请耐心等候...", false)
        AppExecutors.runNetworkIO {
            val targetPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // Same keep-or-replace choice as addVoice, with loop selecting the variant that
            // repeats the audio.
            val hasMergedVideo = if (videoContainsVoice && containsOriginalVoice) {
                if (loop) {
                    VideoEditorUtils.mergeVideoAndAudioWithAudioLoop(audioPath, videoPath, targetPath)
                } else {
                    VideoEditorUtils.mergeVideoAndAudio(audioPath, videoPath, targetPath)
                }
            } else {
                if (loop) {
                    VideoEditorUtils.mergeVideoWithNewAudioWithAudioLoop(audioPath, videoPath, targetPath)
                } else {
                    VideoEditorUtils.mergeVideoWithNewAudio(audioPath, videoPath, targetPath)
                }
            }
            DialogUtils.hideLoading()
            if (!hasMergedVideo) {
                FileUtils.deleteFile(targetPath)
                addMusicLiveData.postValue(DataResponse.fail("合并失败，请重试。"))
            } else {
                addMusicLiveData.postValue(DataResponse.success(targetPath))
            }
        }
    }

    fun generateZimu(context: Context, fontColor: String) {
        // Checked before any dialog or temp file is created, so an empty list costs nothing beyond
        // the toast.
        if (subtitles.isEmpty()) {
            ToastUtils.show("请先添加字幕")
            return
        }
        DialogUtils.showLoading(context, "提示", "正在合成字幕，请稍候...", false)
        val sb = SubtitleBuilder()
        sb.addItems(subtitles)
        // Unlike the other operations, both temp paths are created on the calling thread before
        // the background job starts.
        val srtPath = PathUtils.newTempFile(context, ".srt").absolutePath
        val targetVideoPath = PathUtils.newTempFile(context, ".mp4").absolutePath
        AppExecutors.runNetworkIO {
            // The SRT file must be written before addSrtSubtitles reads it.
            sb.saveToSrtFile(srtPath)
            val currentPath = currentVideoPath.value!!
            val hasAddedSrtSubtitle = VideoEditorUtils.addSrtSubtitles(srtPath, currentPath, targetVideoPath)
            DialogUtils.hideLoading()
            if (hasAddedSrtSubtitle) {
                addCaptionLiveData.postValue(DataResponse.success(targetVideoPath))
            } else {
                FileUtils.deleteFile(targetVideoPath)
                addCaptionLiveData.postValue(DataResponse.fail("添加字幕失败，请重试。"))
            }
        }
    }

    fun addZimu(zimu: ZiMu) {
        subtitles.add(zimu)
    }

    /**
     * remove drops only the first element equal to zimu and does nothing if none matches.
     */
    fun removeZimu(zimu: ZiMu) {
        subtitles.remove(zimu)
    }

    fun hasChanged(): Boolean {
        // Also true when currentVideoPath has no value, since a null never equals the lateinit
        // String.
        return originalVideoPath != currentVideoPath.value
    }

    fun changeSpeed(context: Context, speedRate: Float) {
        DialogUtils.showLoading(context, "提示", "正在处理视频，请稍候...", false)
        AppExecutors.runNetworkIO {
            val targetPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // speedRate is passed through unchecked, so any range limits are up to
            // VideoEditorUtils.
            val hasChangedRate = VideoEditorUtils.changeSpeed(speedRate, currentVideoPath.value!!, targetPath)
            DialogUtils.hideLoading()
            if (!hasChangedRate) {
                FileUtils.deleteFile(targetPath)
                changeSpeedLiveData.postValue(DataResponse.fail("变速失败，请重试。"))
            } else {
                changeSpeedLiveData.postValue(DataResponse.success(targetPath))
            }
        }
    }

    fun muteVideo(context: Context) {
        DialogUtils.showLoading(context, "提示", "正在处理视频，请稍候...", false)
        AppExecutors.runNetworkIO {
            val targetPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            val isSuccess = VideoEditorUtils.removeAudio(currentVideoPath.value!!, targetPath)
            DialogUtils.hideLoading()
            if (!isSuccess) {
                FileUtils.deleteFile(targetPath)
                muteVideoLiveData.postValue(DataResponse.fail("静音失败，请重试。"))
            } else {
                muteVideoLiveData.postValue(DataResponse.success(targetPath))
            }
        }
    }

    fun reverseVideo(context: Context, reverseAudio: Boolean) {
        DialogUtils.showLoading(context, "提示", "正在倒放视频，请稍候...", false)
        AppExecutors.runNetworkIO {
            val targetPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // reverseAudio selects between reversing both tracks and reversing only the picture.
            val isSuccess = if (reverseAudio) VideoEditorUtils.reverseVideoAndAudio(currentVideoPath.value!!, targetPath)
            else VideoEditorUtils.reverseOnlyVideo(currentVideoPath.value!!, targetPath)
            DialogUtils.hideLoading()
            if (!isSuccess) {
                FileUtils.deleteFile(targetPath)
                reverseVideoLiveData.postValue(DataResponse.fail("倒放失败，请重试。"))
            } else {
                reverseVideoLiveData.postValue(DataResponse.success(targetPath))
            }
        }
    }

    fun videoToGif(context: Context, startMs: Long, endMs: Long) {
        // The span is in milliseconds: 5000 to 70000 gives 65000 and is rejected, while exactly
        // 60000 is allowed; a negative span (endMs before startMs) passes this check.
        if (endMs - startMs > 60 * 1000) {
            ToastUtils.show("时长不能大于60秒")
            return
        }
        DialogUtils.showLoading(context, "提示", "正在转GIF，请稍候...", false)
        AppExecutors.runNetworkIO {
            val targetPath = PathUtils.newTempFile(context, ".gif").absolutePath
            // Temp PNG handed to convertToGif along with the GIF target; only the GIF is deleted
            // on failure.
            val tempPngPath = PathUtils.newTempFile(context, ".png").absolutePath
            val hasConverted = VideoEditorUtils.convertToGif(startMs, endMs, tempPngPath, currentVideoPath.value!!, targetPath)
            DialogUtils.hideLoading()
            if (hasConverted) {
                videoToGifLiveData.postValue(DataResponse.success(targetPath))
            } else {
                FileUtils.deleteFile(targetPath)
                videoToGifLiveData.postValue(DataResponse.fail("转GIF失败，请重试。"))
            }
        }
    }

    fun addConcatVideos(videoFiles: List<String>) {
        toConcatVideos.addAll(videoFiles)
    }

    /**
     * Removes only the first matching path.
     */
    fun removeConcatVideos(videoFile: String) {
        toConcatVideos.remove(videoFile)
    }

    fun concatVideosViaTS(context: Context) {
        DialogUtils.showLoading(context, "提示", "正在拼接视频，请稍候...", false)
        AppExecutors.runNetworkIO {
            val tsPathList = ArrayList<String>()
            // The current video is converted first so that it always leads the joined result; if
            // it fails, nothing else is converted.
            val firstVideoTs = PathUtils.newTempFile(context, ".ts").absolutePath
            val firstVideoConverted = VideoEditorUtils.convertMp4ToTs(currentVideoPath.value!!, firstVideoTs)
            if (!firstVideoConverted) {
                FileUtils.deleteFile(firstVideoTs)
                DialogUtils.hideLoading()
                concatVideoViaTSLiveData.postValue(DataResponse.fail("视频拼接失败。"))
                return@runNetworkIO
            } else {
                tsPathList.add(firstVideoTs)
            }
            // stop at the first video that cannot be converted
            var hasFailed = false
            for (videoPath in toConcatVideos) {
                val videoTsPath = PathUtils.newTempFile(context, ".ts").absolutePath
                val success = VideoEditorUtils.convertMp4ToTs(videoPath, videoTsPath)
                if (success) {
                    tsPathList.add(videoTsPath)
                } else {
                    hasFailed = true
                    break
                }
            }
            // Deletes the TS files that converted successfully before posting the failure.
            if (hasFailed) {
                tsPathList.forEach { FileUtils.deleteFile(it) }
                DialogUtils.hideLoading()
                concatVideoViaTSLiveData.postValue(DataResponse.fail("视频拼接失败。"))
                return@runNetworkIO
            }
            val targetVideoPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // Segments are joined in tsPathList order: current video first, then toConcatVideos in
            // order.
            val hasConverted = VideoEditorUtils.concatTsToMp4(tsPathList, targetVideoPath)
            // Intermediate TS files are removed whether or not the join succeeded.
            tsPathList.forEach { FileUtils.deleteFile(it) }
            DialogUtils.hideLoading()
            if (hasConverted) {
                concatVideoViaTSLiveData.postValue(DataResponse.success(targetVideoPath))
            } else {
                FileUtils.deleteFile(targetVideoPath)
                concatVideoViaTSLiveData.postValue(DataResponse.fail("转GIF失败，请重试。"))
            }
        }
    }

    /**
     * Deletes the whole temp directory, including outputs whose paths were posted as successes, so
     * any path still held by an observer no longer exists afterwards.
     */
    fun clearTempFiles(context: Context) {
        FileUtils.deleteFile(PathUtils.getTempDir(context))
    }
}
