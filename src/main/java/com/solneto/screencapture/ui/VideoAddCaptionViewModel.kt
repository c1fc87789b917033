/*
 * Adds LiveData for the caption screen to VideoEditViewModel: the caption list, the new caption's
 * time range and the preview flag.
 */
package com.solneto.screencapture.ui

import androidx.lifecycle.MutableLiveData
import com.solneto.screencapture.utils.ZiMu

class VideoAddCaptionViewModel : VideoEditViewModel() {

    /**
     * Unlike the fields below, this starts with no value, so observers get nothing until a list is
     * set.
     */
    val captionsLiveData = MutableLiveData<List<ZiMu>>()
    /** 新字幕的起止时间（毫秒），跟随进度条的选中范围，预填进添加字幕对话框 */
    val currentAddCaptionStartTime = MutableLiveData(0L)
    val currentAddCaptionEndTime = MutableLiveData(0L)
    /** 预览模式：拖动左滑块时播放器跟随定位 */
    val previewMode = MutableLiveData(true)
}
