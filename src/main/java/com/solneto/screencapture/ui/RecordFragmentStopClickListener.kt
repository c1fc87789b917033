/*
 * Stops the running screen recorder through RecordInstance when the stop view is clicked.
 */
package com.solneto.screencapture.ui

import android.view.View
import com.solneto.screencapture.record.RecordInstance

/**
 * 结束录制回调
 */
private object RecordFragmentStopClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        RecordInstance.stopRecorder()
    }

}
