/*
 * Updates the start and end time labels while the range is dragged, converting seekbar values to
 * durations; seeking the player happens only in the final-value listener.
 */
package com.solneto.screencapture.ui

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils

class VideoAddCaptionActivitySeekbarValueListener(private val binding: ScActivityVideoAddCaptionBinding, private val activity: VideoAddCaptionActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValue: Number?, maxValue: Number?) {
        val minDuration = activity.seekbarValueToDuration(minValue!!.toLong())
        val maxDuration = activity.seekbarValueToDuration(maxValue!!.toLong())
        binding.tvMinValue.text = FormatUtils.formatDuration(minDuration)
        binding.tvMaxValue.text = FormatUtils.formatDuration(maxDuration)
    }
}
