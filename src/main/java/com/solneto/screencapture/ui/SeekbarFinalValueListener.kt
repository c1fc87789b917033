/*
 * Handles the release of a range seekbar thumb. It refreshes both duration labels, then seeks the
 * activity's player to whichever end moved. The moved end is found by comparing against the
 * activity's lastMinValue, which this listener updates after every release.
 */
package com.solneto.screencapture.ui

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils

class SeekbarFinalValueListener(
    private val binding: ScActivityVideoAddCaptionBinding,
    private val activity: VideoAddWatermarkActivity
): OnRangeSeekbarFinalValueListener {

    override fun finalValue(minValue: Number?, maxValue: Number?) {
        val minDuration = activity.seekbarValueToDuration(minValue!!.toLong())
        val maxDuration = activity.seekbarValueToDuration(maxValue!!.toLong())
        binding.tvMinValue.text = FormatUtils.formatDuration(minDuration)
        binding.tvMaxValue.text = FormatUtils.formatDuration(maxDuration)
        // Seek to whichever end of the range was moved
        if (minValue.toLong() != activity.lastMinValue) {
            activity.player.seekTo(minDuration)
        } else {
            activity.player.seekTo(maxDuration)
        }
        // Stored after the seek so the next release compares with this one; e.g. min 10 before and
        // 10 now means the max thumb moved.
        activity.lastMinValue = minValue.toLong()
    }
}
