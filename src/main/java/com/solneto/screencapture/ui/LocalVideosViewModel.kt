/*
 * Manages a private folder of imported videos, with user remarks kept as titles in a
 * SharedPreferences file keyed by each video's absolute path. Loading, importing and replacing run
 * on a background executor and report through LiveData via postValue, so observers get the results
 * on the main thread. Loading and importing also show a blocking dialog and hide it after posting.
 * Deleting, copying and remarking run on the caller's thread. Because the path is the preference
 * key, a method that moves or removes a file must also move or drop its key, as delete and update
 * do.
 */
package com.solneto.screencapture.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.PublicUtils
import com.solneto.xbqcore.utils.VideoInfo
import com.solneto.xbqcore.utils.VideoUtils
import java.io.File

class LocalVideosViewModel : BaseViewModel() {
    val LOCAL_VIDEOS_DIR_NAME = "LocalVideo"

    var loadLocalVideoLiveData = MutableLiveData<List<VideoInfo>>()
    var importVideoLiveData = MutableLiveData<VideoInfo>()
    var updateVideoLiveData = MutableLiveData<Pair<String, VideoInfo>>()

    /**
     * 加载本地视频
     */
    fun loadLocalVideos(context: Context) {
        DialogUtils.showLoading(context, "提示", "正在加载数据，请稍候", false)

        AppExecutors.runNetworkIO(Runnable {
            val videos = mutableListOf<VideoInfo>()

            // A missing or unreadable folder makes listFiles return null, which becomes an empty
            // list instead of a crash.
            val files = PathUtils.getPackageDir(LOCAL_VIDEOS_DIR_NAME).listFiles() ?: emptyArray()

            for (file in files) {
                val videoInfo = VideoUtils.extractVideoInfo(file.absolutePath)
                // A stored remark replaces the extracted title; with no remark the extracted title
                // is passed back as the default.
                videoInfo.title = getPref(videoInfo.filePath, videoInfo.title, context)
                videos.add(videoInfo)
            }

            loadLocalVideoLiveData.postValue(videos)
            DialogUtils.hideLoading()
        })
    }

    /**
     * 导入视频
     */
    fun importVideo(context: Context, path: String) {
        DialogUtils.showLoading(context, "提示", "正在导入视频，请稍候", false)

        AppExecutors.runNetworkIO(Runnable {
            var extension = File(path).extension
            // The copy gets a freshly generated name that keeps only the source extension, so
            // importing the same file twice yields two separate entries.
            val videoFile = PathUtils.newPackageDirFile(LOCAL_VIDEOS_DIR_NAME, ".${extension}")
            FileUtils.copyFile(path, videoFile.absolutePath)
            var videoInfo = VideoUtils.extractVideoInfo(videoFile.absolutePath)

            importVideoLiveData.postValue(videoInfo)
            DialogUtils.hideLoading()
        })
    }

    private fun setPref(key: String, value: String, context: Context) {
        // commit writes synchronously, so the value is on disk when this returns.
        getSharedPreferences(context).edit().putString(key, value).commit()
    }

    private fun getPref(key: String, defaultValue: String, context: Context): String {
        return getSharedPreferences(context).getString(key, defaultValue)!!
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            PublicUtils.getAppPackage() + "-LocalVideos",
            Context.MODE_PRIVATE
        )
    }

    private fun deletePref(key: String, context: Context) {
        getSharedPreferences(context).edit().remove(key).commit()
    }

    /**
     * 删除视频条目，同时删除关联文件
     */
    fun deleteItem(video: VideoInfo, context: Context) {
        FileUtils.deleteFile(video.filePath)
        deletePref(video.filePath, context)
    }

    /**
     * 复制视频条目，同时复制视频文件
     */
    fun copyItem(video: VideoInfo, context: Context): VideoInfo {
        val srcFile = File(video.filePath)
        // The copy sits beside the source under a new generated name; no remark is written for the
        // new path, so it shows its extracted title.
        val targetFile =
            File(srcFile.parentFile, PathUtils.newFileName(".${srcFile.extension}"))
        FileUtils.copyFile(srcFile.absolutePath, targetFile.absolutePath)
        return VideoUtils.extractVideoInfo(targetFile.absolutePath)
    }

    /**
     * 更新视频：更新视频信息，同时更新视频文件
     */
    fun updateItem(oldPath: String, newPath: String, context: Context) {
        AppExecutors.runNetworkIO(Runnable {
            var extension = File(newPath).extension

            var targetFile = PathUtils.newPackageDirFile(
                LOCAL_VIDEOS_DIR_NAME, ".${extension}"
            )
            // The new file is moved into the managed folder before the old one is deleted, and the
            // posted pair carries the old path so observers can find the entry to replace.
            FileUtils.renameFile(File(newPath), targetFile.absolutePath)

            FileUtils.deleteFile(oldPath)

            val videoInfo = VideoUtils.extractVideoInfo(targetFile.absolutePath)
            // the remark follows the video to its new file
            getSharedPreferences(context).getString(oldPath, null)?.let { setPref(videoInfo.filePath, it, context); videoInfo.title = it }
            deletePref(oldPath, context)

            updateVideoLiveData.postValue(Pair(oldPath, videoInfo))
        })

    }

    /**
     * 备注视频
     */
    fun remarkItem(video: VideoInfo, remark: String, context: Context) {
        setPref(video.filePath, remark, context)
    }
}
