package com.solneto.screencapture.ui

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils

class VideoAddCaptionActivitySeekbarValueListener(private val binding: ScActivityVideoAddCaptionBinding, private val activity: VideoAddCaptionActivity) : OnRangeSeekbarChangeListener {
    override fun valueChanged(minValue: Number?, maxValue: Number?) {
        val minLong = activity.seekbarValueToDuration(minValue!!.toLong())
        val maxLong = activity.seekbarValueToDuration(maxValue!!.toLong())
        binding.tvMinValue.text = FormatUtils.formatDuration(minLong)
        binding.tvMaxValue.text = FormatUtils.formatDuration(maxLong)
    }
}
