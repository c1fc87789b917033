// Stand-in for crystalrangeseekbar's listener (com.crystal.crystalrangeseekbar.interfaces): the two
// selected values when a thumb is let go.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
