// Stand-in for crystalrangeseekbar's listener (com.crystal.crystalrangeseekbar.interfaces): the two
// selected values while a thumb is dragged.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
