package com.solneto.screencapture.ui

import androidx.lifecycle.MutableLiveData
import com.solneto.screencapture.utils.ZiMu

class VideoAddCaptionViewModel : VideoEditViewModel() {

    val captionsLiveData = MutableLiveData<List<ZiMu>>()
}
