package com.solneto.xbqcore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 高度等于宽度的 RelativeLayout
 */
class SquareRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
