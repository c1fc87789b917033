/*
 * Asks the user for screen-capture permission and passes the result on to ScreenRecordService. Its
 * companion methods launch it with a type extra of either record or capture. onCreate styles the
 * window bars and at once calls requestMediaProjection, which opens the system consent dialog.
 * onActivityResult then either starts the service with the result code, the result Intent and the
 * type, or just finishes on refusal. On every path the activity finishes.
 */
package com.solneto.screencapture.record

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.solneto.screencapture.R
import com.solneto.screencapture.service.ScreenRecordService
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.ServiceUtils
import java.io.File

class StartRecordActivity : AppCompatActivity() {

    companion object {

        /**
         * Extra key for the launch mode. The value 100 or 200 is passed on unchanged to the
         * service under the same "type" key.
         */
        val ARG_TYPE = "type"
        val ARG_TYPE_RECORD = 100
        val ARG_TYPE_CAPTURE = 200

        /**
         * NEW_TASK is required when starting an activity from a non-Activity context.
         * MULTIPLE_TASK lets each call open a fresh task. The launch is fired through a
         * PendingIntent built and sent in one step.
         */
        fun startRecord(context: Context) {
            val intent = Intent(context, StartRecordActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.putExtra(ARG_TYPE, ARG_TYPE_RECORD)
            PendingIntent.getActivity(context, 0, intent, 0).send()
        }

        /**
         * Unlike startRecord, this path calls startActivity directly and does not add
         * MULTIPLE_TASK.
         */
        fun startCapture(context: Context) {
            val intent = Intent(context, StartRecordActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(ARG_TYPE, ARG_TYPE_CAPTURE)
            context.startActivity(intent)
        }
    }

    /**
     * Links the consent request in requestMediaProjection to its answer in onActivityResult.
     */
    private val REQUEST_CODE_SCREENSHOT = 100;

    /**
     * Lazy, so getSystemService runs only after the activity has its base context attached;
     * calling it in a plain initializer would run too early.
     */
    val mMediaProjectionManager by lazy {
        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
    /**
     * Read from the launch Intent on first use. It falls back to ARG_TYPE_RECORD when the extra is
     * absent.
     */
    val type by lazy {
        intent.getIntExtra(ARG_TYPE, ARG_TYPE_RECORD)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_record)
        setWindowTransparentWithNavigationColor(resources.getColor(R.color.navigation_bar_color))

        requestMediaProjection()

    }

    /**
     * Cancelling the dialog gives RESULT_CANCELED, so the activity finishes without starting the
     * service. The result code and Intent are the pair that
     * MediaProjectionManager.getMediaProjection takes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SCREENSHOT) {

            if (resultCode != Activity.RESULT_OK || data == null) {
                finish()
                return
            }
            LogUtils.i("user agree the application to capture screen")
            val intent = Intent(this, ScreenRecordService::class.java)
            intent.putExtra("code", resultCode)
            intent.putExtra("data", data)
            intent.putExtra("type", type)
            ServiceUtils.startForegroundService(intent)
            finish()
        }
        // Runs for every request code, including after finish() has been called above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun doCapture() {
        finish()
        RecordInstance.capture(300)
    }

    private fun doRecord() {
        finish()
        RecordInstance.startRecorder()
    }

    /**
     * MediaProjection only exists from API 21 (Lollipop). On older devices the method logs an
     * error and closes the activity.
     */
    fun requestMediaProjection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val captureIntent = mMediaProjectionManager.createScreenCaptureIntent()
            startActivityForResult(captureIntent, REQUEST_CODE_SCREENSHOT)
        } else {
            LogUtils.e("版本过低,无法录屏")
            finish()
        }
    }

    /**
     * Opens the file with ACTION_VIEW under the "video/avc" MIME type. If no app handles it,
     * ActivityNotFoundException is swallowed and nothing happens.
     */
    private fun viewResult(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setDataAndType(Uri.fromFile(file), "video/avc")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {

        }
    }

    /**
     * On API 21+ the content is laid out behind a transparent status bar, and the navigation bar
     * gets the given color. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for both bar colors to
     * apply. On KitKat only a translucent status bar is set. Below KitKat nothing changes.
     */
    fun setWindowTransparentWithNavigationColor(navigationBarColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_ATTACHED_IN_DECOR or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorView = window.decorView

            // The light-status-bar flag only takes effect from API 23.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                           View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                           View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = navigationBarColor
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

}
