package com.solneto.screencapture.ui

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils

class VideoAddCaptionActivitySeekbarFinalValueListener(private val binding: ScActivityVideoAddCaptionBinding, private val activity: VideoAddCaptionActivity) : OnRangeSeekbarFinalValueListener {
    override fun finalValue(minValue: Number?, maxValue: Number?) {
        val minLong = activity.seekbarValueToDuration(minValue!!.toLong())
        val maxLong = activity.seekbarValueToDuration(maxValue!!.toLong())
        binding.tvMinValue.text = FormatUtils.formatDuration(minLong)
        binding.tvMaxValue.text = FormatUtils.formatDuration(maxLong)
        if (minValue.toLong() != activity.lastMinValue) {
            activity.player.seekTo(minLong)
        } else {
            activity.player.seekTo(maxLong)
        }
        activity.lastMinValue = minValue.toLong()
    }
}
