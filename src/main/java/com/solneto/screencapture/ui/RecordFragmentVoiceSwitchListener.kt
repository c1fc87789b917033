/*
 * Saves the voice switch state and rebinds the fragment. When the switch is turned on, it requests
 * record-audio permission, and the second callback turns voice back off and rebinds.
 */
package com.solneto.screencapture.ui

import android.widget.CompoundButton
import com.solneto.screencapture.record.RecordPrefUtils

/**
 * 录制语音开关回调
 */
private class RecordFragmentVoiceSwitchListener(val fragment: RecordFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        RecordPrefUtils.setEnableVoice(isChecked)
        fragment.bindView()
        if (isChecked) {
            fragment.ensureRecordAudioPermission({
            }) {
                RecordPrefUtils.setEnableVoice(false)
                fragment.bindView()
            }
        }
    }
}
