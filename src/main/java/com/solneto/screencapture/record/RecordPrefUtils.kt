/*
 * Reads and writes recording settings through PrefUtils, with one getter and setter pair per key.
 * Defaults apply on read: float window on, vertical orientation, standard quality, resolution 450,
 * voice on and notification off. RecordUtils reads quality, orientation and voice from here when
 * it builds the encoder configs.
 */
package com.solneto.screencapture.record

import com.solneto.screencapture.service.RecordConstants
import com.solneto.screencapture.utils.PrefUtils

object RecordPrefUtils {

    const val RECORD_ORIENTATION = "RECORD_ORIENTATION"

    const val RECORD_QUALITY = "RECORD_QUALITY"

    const val ENABLE_FLOAT_WINDOW = "ENABLE_FLOAT_WINDOW"

    const val ENABLE_NOTIFICATION = "ENABLE_NOTIFICATION"

    const val RECORD_ENABLE_VOICE = "RECORD_ENABLE_VOICE"

    const val RECORD_SOLUTION = "RECORD_SOLUTION"

    fun enableFloatWindow(): Boolean {
        return PrefUtils.getBoolean(ENABLE_FLOAT_WINDOW, true)
    }

    fun setEnableFloatWindow(enable: Boolean) {
        PrefUtils.setBoolean(ENABLE_FLOAT_WINDOW, enable)
    }

    /**
     * Orientation and quality are stored as RecordConstants ints, and getVideoConfig falls back to
     * 480x720 when the stored quality has no qualityMap entry.
     */
    fun getOrientation(): Int {
        return PrefUtils.getInt(RECORD_ORIENTATION, RecordConstants.RECORD_ORIENTATION_VERTICAL)
    }

    fun setOrientation(orientation: Int) {
        PrefUtils.setInt(RECORD_ORIENTATION, orientation)
    }

    fun getQuality(): Int {
        return PrefUtils.getInt(RECORD_QUALITY, RecordConstants.RECORD_QUALITY_STANDARD)
    }

    fun setQuality(quality: Int) {
        PrefUtils.setInt(RECORD_QUALITY, quality)
    }

    /**
     * 450 comes back until setResolution stores a value.
     */
    fun getResolution(): Int {
        return PrefUtils.getInt(RECORD_SOLUTION, 450)
    }

    fun setResolution(solution: Int) {
        PrefUtils.setInt(RECORD_SOLUTION, solution)
    }

    fun enableVoice(): Boolean {
        return PrefUtils.getBoolean(RECORD_ENABLE_VOICE, true)
    }

    fun setEnableVoice(enable: Boolean) {
        PrefUtils.setBoolean(RECORD_ENABLE_VOICE, enable)
    }

    fun enableNotification(enable: Boolean): Boolean {
        return PrefUtils.getBoolean(ENABLE_NOTIFICATION, false)
    }

    fun setEnableNotification(enable: Boolean) {
        PrefUtils.setBoolean(ENABLE_NOTIFICATION, enable)
    }

}
