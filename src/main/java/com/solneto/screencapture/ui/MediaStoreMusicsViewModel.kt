/*
 * Scans the device's music through MediaStoreUtils inside AppExecutors.runDbIO and posts the
 * resulting list to loadMusicsLiveData. Using postValue lets observers on the main thread receive
 * the list from whatever thread that block runs on.
 */
package com.solneto.screencapture.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.utils.contentresolver.MediaStoreUtils
import com.solneto.xbqcore.utils.contentresolver.MusicContentInfo

class MediaStoreMusicsViewModel : BaseViewModel() {
    var loadMusicsLiveData: MutableLiveData<List<MusicContentInfo>> = MutableLiveData()

    fun loadMusics(context: Context) {
        AppExecutors.runDbIO {
            val scanMusic = MediaStoreUtils.scanMusic(context)
            loadMusicsLiveData.postValue(scanMusic)
        }
    }
}
