package com.solneto.xbqcore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * 分段选择（画质、横竖屏）的单选组
 */
class SegmentedGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs)
