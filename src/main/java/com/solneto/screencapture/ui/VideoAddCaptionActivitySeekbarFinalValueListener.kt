/*
 * When a range drag ends, shows both times, seeks the player to the thumb that moved, and stores
 * the new start value for the next comparison.
 */
package com.solneto.screencapture.ui

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils

class VideoAddCaptionActivitySeekbarFinalValueListener(private val binding: ScActivityVideoAddCaptionBinding, private val activity: VideoAddCaptionActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValue: Number?, maxValue: Number?) {
        val minDuration = activity.seekbarValueToDuration(minValue!!.toLong())
        val maxDuration = activity.seekbarValueToDuration(maxValue!!.toLong())
        binding.tvMinValue.text = FormatUtils.formatDuration(minDuration)
        binding.tvMaxValue.text = FormatUtils.formatDuration(maxDuration)
        // A changed minimum means the start thumb moved: with lastMinValue 10, a final range of
        // (20, 80) seeks to the start, while (10, 80) seeks to the end.
        if (minValue.toLong() != activity.lastMinValue) {
            activity.player.seekTo(minDuration)
        } else {
            activity.player.seekTo(maxDuration)
        }
        activity.lastMinValue = minValue.toLong()
    }
}
