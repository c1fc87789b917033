/*
 * Refreshes the two duration labels live while either thumb of the caption range seekbar is
 * dragged. Each raw seekbar value is converted through the owning activity's
 * seekbarValueToDuration before FormatUtils formats it.
 */
package com.solneto.screencapture.ui

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.xbqcore.utils.FormatUtils

class SeekbarValueListener(
    private val binding: ScActivityVideoAddCaptionBinding,
    private val activity: VideoAddWatermarkActivity
): OnRangeSeekbarChangeListener {

    override fun valueChanged(minValue: Number?, maxValue: Number?) {
        // Both values are asserted non-null, so a null from the seekbar throws here.
        val minDuration = activity.seekbarValueToDuration(minValue!!.toLong())
        val maxDuration = activity.seekbarValueToDuration(maxValue!!.toLong())
        binding.tvMinValue.text = FormatUtils.formatDuration(minDuration)
        binding.tvMaxValue.text = FormatUtils.formatDuration(maxDuration)
    }
}
