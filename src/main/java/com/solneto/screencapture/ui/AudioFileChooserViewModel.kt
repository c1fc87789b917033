/*
 * Scans one folder on a background executor and publishes, through loadFilesLiveData, its visible
 * subfolders followed by the audio files that qualify.
 */
package com.solneto.screencapture.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import java.io.File

class AudioFileChooserViewModel : BaseViewModel() {
    /**
     * Written with postValue because loadFiles fills it off the main thread.
     */
    var loadFilesLiveData = MutableLiveData<List<File>>()

    var extensions = arrayListOf("mp3","wav","aac","flac","m4a")

    fun loadFiles(context: Context, parent: File) {
        AppExecutors.runNetworkIO {
            val audios = ArrayList<File>()
            val directories = ArrayList<File>()
            // listFiles returns null for an unreadable path or a non-directory, which becomes an
            // empty result.
            val fileList = parent.listFiles() ?: arrayOf()
            for (file in fileList) {
                if (file.isHidden) continue
                if (file.isDirectory) directories.add(file)
                else {
                    // Only audio files larger than 1 MB are listed
                    if (file.isFile && extensions.contains(file.extension.lowercase()) && file.length() > 1024 * 1024) {
                        audios.add(file)
                    }
                }
            }
            // Directories come first, followed by audio files
            directories.addAll(audios)
            loadFilesLiveData.postValue(directories)
        }
    }

}
