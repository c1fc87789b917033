// Stand-in for crystalrangeseekbar's view (com.crystal.crystalrangeseekbar.widgets): a bar with two
// draggable thumbs selecting a range of values between min and max, in steps, at least gap apart.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Min, max, steps, gap and colors are not read from attrs here, unlike the library, which takes
 * them from its XML attributes.
 */
class CrystalRangeSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var min = 0f
    private var max = 100f
    private var minStart = 0f
    private var maxStart = 100f
    private var steps = 0f
    private var gap = 0f
    private var selectedMin = 0f
    private var selectedMax = 100f
    private var draggingMin: Boolean? = null
    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalValueListener: OnRangeSeekbarFinalValueListener? = null
    private val radius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val selectedMinValue: Number
        get() = selectedMin
    val selectedMaxValue: Number
        get() = selectedMax

    fun setMinValue(value: Float) { min = value }
    fun setMaxValue(value: Float) { max = value }
    fun setMinStartValue(value: Float) { minStart = value }
    fun setMaxStartValue(value: Float) { maxStart = value }
    fun setSteps(value: Float) { steps = value }
    fun setGap(value: Float) { gap = value }

    /** Puts the thumbs at the start values, after min, max, steps and gap are set. */
    fun apply() {
        selectedMin = snap(minStart.coerceIn(min, max))
        selectedMax = snap(maxStart.coerceIn(selectedMin, max))
        invalidate()
    }

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener) {
        changeListener = listener
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener) {
        finalValueListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.strokeWidth = radius / 3
        paint.color = Color.LTGRAY
        canvas.drawLine(toX(min), y, toX(max), y, paint)
        paint.color = Color.rgb(0xFF, 0x8C, 0x00)
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint)
        canvas.drawCircle(toX(selectedMin), y, radius, paint)
        canvas.drawCircle(toX(selectedMax), y, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingMin = abs(event.x - toX(selectedMin)) <= abs(event.x - toX(selectedMax))
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(event.x)
                draggingMin = null
                finalValueListener?.finalValue(selectedMin, selectedMax)
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        val value = snap(fromX(x))
        when (draggingMin) {
            true -> selectedMin = value.coerceIn(min, maxOf(min, selectedMax - gap))
            false -> selectedMax = value.coerceIn(minOf(max, selectedMin + gap), max)
            null -> return
        }
        invalidate()
        changeListener?.valueChanged(selectedMin, selectedMax)
    }

    private fun snap(value: Float): Float =
        if (steps > 0) min + ((value - min) / steps).roundToInt() * steps else value

    private fun trackLeft() = paddingLeft + radius
    private fun trackWidth() = (width - paddingRight - radius - trackLeft()).coerceAtLeast(1f)
    private fun toX(value: Float) = trackLeft() + (value - min) / (max - min) * trackWidth()
    private fun fromX(x: Float) = (min + (x - trackLeft()) / trackWidth() * (max - min)).coerceIn(min, max)
}
