/*
 * Manages stored screen recordings and their video files: each method runs its work on
 * AppExecutors.runDbIO, reads or changes the ScreenRecordBean table (some also touch files on
 * disk), then posts the outcome to one LiveData. Results arrive only through postValue, so callers
 * must observe the LiveData fields rather than read values when a call returns. Both
 * updateVideoRecord overloads report through updateRecordVideoLiveData, wrapped in DataResponse.
 * screenRecordDao is set once in init, but only the path-based update uses it; the other methods
 * call ScreenCaptureDatabase.instance() again.
 */
package com.solneto.screencapture.ui

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.database.ScreenRecordBeanDao
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.VideoUtils

import java.io.File

open class VideoRecordViewModel : BaseViewModel() {
    var loadRecordVideosLiveData = MutableLiveData<List<ScreenRecordBean>>()
    var deleteRecordVideoLiveData: MutableLiveData<ScreenRecordBean> = MutableLiveData()
    var copyRecordVideoLiveData: MutableLiveData<ScreenRecordBean> = MutableLiveData()
    val updateRecordVideoLiveData : MutableLiveData<DataResponse<ScreenRecordBean>> = MutableLiveData()
    lateinit var screenRecordDao: ScreenRecordBeanDao

    init {
        screenRecordDao = ScreenCaptureDatabase.instance().screenRecordDao()
    }

    /**
     * Replaces a record's video with the file at newVideoPath. It deletes the old video and
     * thumbnail, moves the new file to a fresh video_record path, and rewrites duration, size and
     * dimensions from that file.
     */
    fun updateVideoRecord(context: Context, videoPath:String, newVideoPath:String) {
        DialogUtils.showLoading(context, "提示", "正在更新数据", false)
        AppExecutors.runDbIO {
            var record = screenRecordDao.findByVideoPath(videoPath)
            if (record != null) {
                FileUtils.deleteFile(videoPath)
                FileUtils.deleteFile(record.thumbPath)
                // The rename must come before extractVideoInfo and file.length(), because both
                // read the moved file.
                val file = PathUtils.newPackageDirFile("video_record",".mp4")
                FileUtils.renameFile(File(newVideoPath), file)
                val videoInfo = VideoUtils.extractVideoInfo(file.absolutePath)
                record.duration =  videoInfo.duration
                record.fileSize = file.length()
                record.width = videoInfo.width
                record.height = videoInfo.height
                record.filePath = file.absolutePath
                screenRecordDao.updateAll(record)
                DialogUtils.hideLoading()
                updateRecordVideoLiveData.postValue(DataResponse.success(record))
            }else {
                // When no record matches videoPath, no file is touched and a failed DataResponse
                // is posted.
                DialogUtils.hideLoading()
                updateRecordVideoLiveData.postValue(DataResponse.fail("数据不存在"))
            }
        }

    }

    fun loadRecordVideos() {
        AppExecutors.runDbIO {
            val list = ScreenCaptureDatabase.instance().screenRecordDao().findAll()
            loadRecordVideosLiveData.postValue(list)
        }
    }

    /**
     * Saves an already-edited record as it is and posts success, with no file work.
     */
    fun updateVideoRecord(record: ScreenRecordBean) {
        AppExecutors.runDbIO {
            ScreenCaptureDatabase.instance().screenRecordDao().updateAll(record)
            updateRecordVideoLiveData.postValue(DataResponse.success(record))
        }
    }

    /**
     * Removes the row first, then the video and thumbnail, and posts the same record so observers
     * can drop it from their list.
     */
    fun deleteVideoRecord(record: ScreenRecordBean) {
        AppExecutors.runDbIO {
            //数据
            ScreenCaptureDatabase.instance().screenRecordDao().delete(record)
            //文件
            FileUtils.deleteFile(record.filePath)
            FileUtils.deleteFile(record.thumbPath)
            deleteRecordVideoLiveData.postValue(record)
        }
    }

    fun copyVideoRecord(record: ScreenRecordBean) {
        AppExecutors.runDbIO {
            val parentFile = File(record.filePath).parentFile
            // The copy sits in the same directory as the original, under a newly generated .mp4
            // name.
            val newFile = File(parentFile, PathUtils.newFileName(".mp4"))
            val newPath = newFile.absolutePath
            FileUtils.copyFile(record.filePath, newPath)
            // thumbPath is not carried over, so the copy starts without a thumbnail.
            val copyRecord = ScreenRecordBean()
            copyRecord.title = "${record.title}-副本"
            copyRecord.enableVoice = record.enableVoice
            copyRecord.quality = record.quality
            copyRecord.orientation = record.orientation
            copyRecord.filePath = newPath
            copyRecord.height = record.height
            copyRecord.width = record.width
            copyRecord.fileSize = record.fileSize
            copyRecord.userName = record.userName
            copyRecord.duration = record.duration

            copyRecord.createTime = TimeUtils.now().time
            // The id comes from the row id that insert returns, narrowed to Int, so the posted
            // copy matches its stored row.
            copyRecord.id = ScreenCaptureDatabase.instance().screenRecordDao().insert(copyRecord).toInt()
            copyRecordVideoLiveData.postValue(copyRecord)
        }
    }
}
