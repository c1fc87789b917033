/*
 * A 200dp square panel, centred in the window, with buttons to open the app, hide the panel, take
 * a screenshot, and start or stop recording. Most buttons only forward to the ToolPanelListener.
 * The app button instead launches MainActivity itself, and the hide button hides the panel before
 * it notifies the listener. onRecordStarted and onRecordStoped swap the start and stop buttons.
 * tvTime is shared: updateTime writes elapsed time into it, while setRecordOrientation and a stop
 * write the orientation label.
 */
package com.solneto.screencapture.floatwindow

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.View
import android.view.WindowManager

import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFloatWindowToolpanelBinding
import com.solneto.screencapture.service.RecordConstants
import com.solneto.screencapture.ui.MainActivity
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.view.BaseFloatWindow

class ScToolPanelFloatWindow(var listener: ToolPanelListener)
    : BaseFloatWindow<ScFloatWindowToolpanelBinding>() {

    /**
     * Defaults to vertical. Only the vertical and horizontal constants give a label in
     * showOrientation; any other value leaves tvTime as it was.
     */
    var recOrientation = RecordConstants.RECORD_ORIENTATION_VERTICAL

    override fun getLayoutId(): Int {
        return R.layout.sc_float_window_toolpanel
    }

    override fun isStickToSide(): Boolean {
        return false
    }

    override fun getViewSize(): Point {
        return Point(DisplayUtils.dp2px(200f), DisplayUtils.dp2px(200f))
    }

    override fun setFloatWindowPosition() {
        // Centres the panel: with a 1080-wide window and a 600-wide view, x = (1080 - 600) / 2 =
        // 240. y is worked out the same way from the heights.
        params.x = (windowSize.x - VIEW_WIDTH) / 2
        params.y = (windowSize.y - VIEW_HEIGHT) / 2
    }

    override fun onInitView(context: Context, viewBinding: ScFloatWindowToolpanelBinding, windowManager: WindowManager) {
        viewBinding.ivToolApp.setOnClickListener {
            val intent = Intent(context, MainActivity::class.java);
            try {
                // Any failure while creating or sending the intent is caught and only printed, so
                // the click then has no effect.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                pendingIntent.send();
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        viewBinding.ivToolHideThis.setOnClickListener {
            // The panel hides itself before it tells the listener.
            hide()
            listener.onToolPanelHideClick()
        }
        viewBinding.ivToolScreenshot.setOnClickListener {
            LogUtils.d("screenshot click.")
            listener.onScreenshotClick()
        }
        viewBinding.ivStartRecord.setOnClickListener {
            listener.onStartRecordClick()
        }
        viewBinding.ivToolStopRecord.setOnClickListener {
            listener.onStopRecordClick()
        }
    }

    fun updateTime(seconds: Int) {
        // Formats whole seconds with formatTime, unlike the handle window, which formats
        // milliseconds with formatDuration.
        viewBinding.tvTime.text = FormatUtils.formatTime(seconds)
    }

    /**
     * 设置录屏方向
     */
    fun setRecordOrientation(orientation: Int) {
        this.recOrientation = orientation
        // Shows the new orientation at once; while recording, the next updateTime call overwrites
        // it.
        showOrientation()
    }

    fun onRecordStarted() {
        viewBinding.ivStartRecord.visibility = View.GONE
        viewBinding.ivToolStopRecord.visibility = View.VISIBLE
    }

    fun onRecordStoped() {
        viewBinding.ivToolStopRecord.visibility = View.GONE
        viewBinding.ivStartRecord.visibility = View.VISIBLE
        // Puts the orientation label back in place of the last elapsed time left in tvTime.
        showOrientation()
    }

    fun onRecordPaused() {

    }

    fun onRecordResumed() {

    }

    private fun showOrientation() {
        if (recOrientation == RecordConstants.RECORD_ORIENTATION_VERTICAL) {
            viewBinding.tvTime.text = "竖屏录制"
        } else if (recOrientation == RecordConstants.RECORD_ORIENTATION_HORIZONTAL) {
            viewBinding.tvTime.text = "横屏录制"
        }
    }

    interface ToolPanelListener {

        fun onToolPanelHideClick()

        fun onScreenshotClick()

        fun onStartRecordClick()

        fun onPauseRecordClick()

        fun onResumeRecordClick()

        fun onStopRecordClick()
    }
}
