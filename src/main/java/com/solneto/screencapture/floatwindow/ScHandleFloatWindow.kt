/*
 * A small round record button in a floating window built on BaseFloatWindow, with a 36dp square
 * view and isStickToSide reported as true. A click on the root view goes straight to the
 * HandleFloatListener given at construction. While recording, startRecord swaps the icon for a
 * time label, updateTime refreshes that label from a second count, and stopRecord swaps the icon
 * back. translucentBackground dims the button and slides it horizontally to the x given by
 * getFinalMoveX. normalBackground restores the opaque look without moving the button.
 */
package com.solneto.screencapture.floatwindow

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFloatWindowControlBinding
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.view.BaseFloatWindow

class ScHandleFloatWindow(var listener: HandleFloatListener)
    : BaseFloatWindow<ScFloatWindowControlBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.sc_float_window_control
    }

    override fun isStickToSide(): Boolean {
        return true
    }

    override fun getViewSize(): Point {
        // Both sides are converted from dp, so the button keeps the same physical size at any
        // screen density.
        return Point(DisplayUtils.dp2px(36f), DisplayUtils.dp2px(36f))
    }

    override fun onInitView(context: Context, viewBinding: ScFloatWindowControlBinding, windowManager: WindowManager) {
        // Handler() binds to the calling thread's Looper, so onInitView must run on a thread that
        // has one.
        handler = Handler()
        LogUtils.d("onInitView")
        viewBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onHandleClick(view)
            }

        })
    }

    override fun translucentBackground() {
        viewBinding.rlRecordButton.setBackgroundResource(R.drawable.bg_circle_primay_translucent)
        viewBinding.ivRecordIcon.setImageResource(R.drawable.ic_video_record_white_translucent)
        val newX = getFinalMoveX(true)
        // The duration equals the pixel distance, so the slide moves one pixel per millisecond;
        // going from x=100 to x=0 takes 100 ms.
        val animator = ValueAnimator.ofInt(params.x, newX)
                .setDuration(Math.abs(params.x - newX).toLong())
        // Linear interpolation keeps that speed constant over the whole slide.
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Each frame writes the animated x into the window params, and updateViewLayout
                // pushes them to the window; changing params alone would not move it.
                params.x = animation.animatedValue as Int
                updateViewLayout()
            }

        })
        animator.start()
    }

    override fun normalBackground() {
        viewBinding.rlRecordButton.setBackgroundResource(R.drawable.bg_circle_primay)
        viewBinding.ivRecordIcon.setImageResource(R.drawable.ic_video_record_white)
    }

    fun startRecord() {
        viewBinding.ivRecordIcon.visibility = View.GONE
        viewBinding.tvRecordSeconds.visibility = View.VISIBLE
        // Resets the label so a new recording starts at zero rather than showing the last
        // duration.
        viewBinding.tvRecordSeconds.text = "00:00"
    }

    fun stopRecord() {
        viewBinding.ivRecordIcon.visibility = View.VISIBLE
        viewBinding.tvRecordSeconds.visibility = View.GONE
    }

    fun updateTime(seconds: Int) {
        // Seconds are turned into milliseconds before formatting; for example, 75 becomes 75000.
        viewBinding.tvRecordSeconds.text = FormatUtils.formatDuration(seconds * 1000L)
    }

    interface HandleFloatListener {

        fun onHandleClick(handle: View)
    }
}
