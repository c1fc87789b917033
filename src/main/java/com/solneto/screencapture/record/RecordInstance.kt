package com.solneto.screencapture.record

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import com.solneto.screencapture.R
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.event.RecordFileSuccessEvent
import com.solneto.screencapture.event.RecordStartEvent
import com.solneto.screencapture.event.RecordStopEvent
import com.solneto.screencapture.event.RecordTimeTickEvent
import com.solneto.screencapture.event.ScreenshotEvent
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 倒计时状态
 */
val COUNT_DOWN_STATUS_NOT_START = 0
val COUNT_DOWN_STATUS_STARTED = 1
val COUNT_DOWN_STATUS_COMPLETE = 2

/*
 * A process-wide singleton drives both one-shot screenshots and screen recording through one
 * shared MediaProjection, and init must supply a Context before anything else runs. When no
 * projection has been stored through setMediaProjection, startRecorder and capture hand off to
 * StartRecordActivity instead. Recording needs two startRecorder calls around a countdown: the
 * first launches FloatCountDownService, markCountDownComplete moves the state on, and the second
 * builds a ScreenRecorder whose callback reports progress through EventBus. A screenshot mirrors
 * the screen into an ImageReader, polls for a frame, then writes it as a JPEG on a background
 * executor before opening the editor and posting an event.
 */
/**
 * 屏幕截图、录屏 实例
 */
@SuppressLint("StaticFieldLeak")
object RecordInstance {

    /**
     * Set by init. Because it is lateinit, any use before init throws, and the lazy screen sizes
     * below read it on first access.
     */
    private lateinit var context: Context

    /**
     * Lazy, so it is measured once and later changes to the screen size are not picked up.
     */
    private val screenWidth by lazy {
        DisplayUtils.getScreenWidth(context)
    }

    private val screenHeight by lazy {
        DisplayUtils.getScreenHeight(context)
    }

    /**
     * Taken from system resources rather than from the stored context.
     */
    private val screenDensityDpi by lazy {
        Resources.getSystem().displayMetrics.densityDpi
    }

    /**
     * The active recorder, or null when idle. startCapturing replaces it and stopRecorder quits
     * and clears it.
     */
    private var mRecorder: ScreenRecorder? = null

    /**
     * 倒计时状态
     */
    var countDownStatus = AtomicInteger(COUNT_DOWN_STATUS_NOT_START)

    /**
     * 在未调用停止接口前，MediaProjection Stop 回调无异常
     */
    var mediaProjectionStopUnException = AtomicBoolean(false)

    /**
     * Once set, later start and capture calls skip the permission activity and reuse this
     * projection.
     */
    internal var mMediaProjection: MediaProjection? = null

    /**
     * Shared by recordings and resized rather than recreated. doCapture declares a local with the
     * same name, so screenshots never touch this field.
     */
    internal var mVirtualDisplay: VirtualDisplay? = null

    fun init(context: Context) {
        this.context = context
    }

    @Synchronized
    fun startRecorder() {
        // A repeated start during the countdown is ignored, so the countdown is not restarted.
        if (countDownStatus.get() == COUNT_DOWN_STATUS_STARTED) return
        stopRecorder()
        if (mMediaProjection == null) {
            //开始认证流程
            StartRecordActivity.startRecord(context)
        } else {
            // The first call moves NOT_START to STARTED and shows the countdown. After
            // markCountDownComplete sets COMPLETE, the next call resets the state to NOT_START and
            // actually records. STARTED cannot reach this point because of the early return.
            if (countDownStatus.compareAndSet(
                    COUNT_DOWN_STATUS_NOT_START,
                    COUNT_DOWN_STATUS_STARTED
                )
            ) {
                context.startService(Intent(context, FloatCountDownService::class.java))
            } else if (countDownStatus.compareAndSet(
                    COUNT_DOWN_STATUS_COMPLETE,
                    COUNT_DOWN_STATUS_NOT_START
                )
            ) {
                startCapturing(mMediaProjection!!)
            }
        }
    }


    //录屏、和截屏请求协议回调
    fun setMediaProjection(mediaProjection: MediaProjection) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        mMediaProjection = mediaProjection
        mediaProjection.registerCallback(MediaProjectionStopCallback(mediaProjection), Handler())
    }

    @Synchronized
    fun stopRecorder() {
        // This uses the same guard as startRecorder, so the stopRecorder call made inside
        // startRecorder does nothing while the countdown runs.
        if (countDownStatus.get() == COUNT_DOWN_STATUS_STARTED) return
        mRecorder?.quit()
        mRecorder = null
    }

    fun markCountDownComplete() {
        // The change only happens from STARTED, so calling this when idle or already complete has
        // no effect.
        countDownStatus.compareAndSet(
            COUNT_DOWN_STATUS_STARTED, COUNT_DOWN_STATUS_COMPLETE
        )
    }

    /**是否正在倒计时中
     * @return
     */
    fun isCountDownStarted(): Boolean {
        return countDownStatus.get() == COUNT_DOWN_STATUS_STARTED
    }

    private var retryCaptureCount = 0

    @Synchronized
    fun capture(delayedMillis: Long = 0L) {
        if (mMediaProjection == null) {
            //开始认证流程
            StartRecordActivity.startCapture(context)
        } else {
            // Reset here so every screenshot gets its own five frame-poll retries.
            retryCaptureCount = 0
            if (delayedMillis > 0L) {
                AppExecutors.postUIDelayed(delayedMillis) {
                    doCapture()
                }
            } else {
                doCapture()
            }
        }
    }

    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread.id == Thread.currentThread().id
    }

    /**
     * Created with maxImages 1, so it holds only one frame. doCapture builds a new one for each
     * shot.
     */
    internal var mImageReader: ImageReader? = null //负责读取截图数据的类
    /**
     * The elvis return exits silently when there is no projection or no display could be created.
     */
    private fun doCapture() {
        LogUtils.d("is main thread: ${isMainThread()}")

        // 初始化ImageReader
        mImageReader =
            ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 1)
        // 截屏通过VirtualDisplay实现, 不需要写入到指定的视频文件中
        val mVirtualDisplay = mMediaProjection?.createVirtualDisplay(
            "screen-shot",
            screenWidth,
            screenHeight,
            screenDensityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            mImageReader!!.surface,
            null,
            null
        ) ?: return

        LogUtils.i("virtual displayed")

        doGetImage(mVirtualDisplay)
    }

    private fun doGetImage(mVirtualDisplay: VirtualDisplay?) {
        //获取Bitmap --> 需要在子线程中处理
        val image = mImageReader?.acquireNextImage()
        if (image == null) {
            // It retries up to five times, 20 ms apart, which is about 100 ms. After that it
            // releases the display and gives up with no file or event.
            if (retryCaptureCount < 5) {
                retryCaptureCount++
                AppExecutors.postUIDelayed(20) { doGetImage(mVirtualDisplay) }
            } else {
                mVirtualDisplay?.release()
            }
        } else {
            doSaveCapture(image, mVirtualDisplay)
        }
    }

    private fun doSaveCapture(image: Image, mVirtualDisplay: VirtualDisplay?) {
        // Pixel conversion and file writing run on the runNetworkIO executor rather than on the
        // caller's thread.
        AppExecutors.runNetworkIO {
            val width = image.width
            val height = image.height
            val planes = image.planes
            val buffer = planes[0].buffer
            //每个像素的间距
            val pixelStride = planes[0].pixelStride
            //总的间距
            val rowStride = planes[0].rowStride
            // Rows can be wider than the image. For example, width 1080, pixelStride 4 and
            // rowStride 4352 give 32 bytes of padding, which is 8 extra pixels, so the bitmap is
            // 1088 wide and copyPixelsFromBuffer lines up row for row.
            val rowPadding = rowStride - pixelStride * width
            // 创建Bitmap对象
            val bitmap = Bitmap.createBitmap(
                width + rowPadding / pixelStride,
                height,
                Bitmap.Config.ARGB_8888
            ) ?: throw NullPointerException()
            bitmap.copyPixelsFromBuffer(buffer)
            // Crops the padded bitmap back to the real width by height.
            val bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height) //去除多余padding

            // The image, reader and display are all freed here, so every screenshot starts from
            // scratch.
            image.close()
            mImageReader?.close()
            mImageReader = null
            mVirtualDisplay!!.release()
            LogUtils.i("image data captured")

            if (bmp != null) {
                try {
                    val file = PathUtils.newPackageDirFile("screenshot", ".jpg")
                    if (!file.exists()) {
                        file.createNewFile()
                        LogUtils.i("image file created")
                    }

                    val fos = FileOutputStream(file)
                    // JPEG at quality 95.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 95, fos)
                    fos.flush()
                    fos.close()
                    LogUtils.i("screen image saved")
                    // The editor gets the same path as both input and output.
                    EditImageActivity.start(context, file.absolutePath, file.absolutePath);
                    EventBus.getDefault().post(ScreenshotEvent(file))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * --------------------------------------
     * 开始录屏
     * --------------------------------------
     */
    private fun startCapturing(mediaProjection: MediaProjection) {
        val videoConfig = RecordUtils.getVideoConfig()
        val audioConfig = RecordUtils.getAudioConfig()
        // A missing video config aborts with a toast. audioConfig may be null and is passed on as
        // is.
        if (videoConfig == null) {
            ToastUtils.show(context.getString(R.string.create_screenRecorder_failure))
            return
        }
        val dir = PathUtils.getPackageDir("video_record")
        if (!dir.exists() && !dir.mkdirs()) {
            cancelRecorder()
            return
        }
        // The name has the time to the second plus the video size, for example ending in
        // -1080x1920.mp4, so two starts in the same second produce the same name.
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        val file = File(
            dir, "录屏-" + format
                .format(Date()) + "-" + videoConfig.width + "x" + videoConfig.height + ".mp4"
        )
        LogUtils.d("Create recorder with :$videoConfig \n $audioConfig\n $file")
        mRecorder = newRecorder(mediaProjection, videoConfig, audioConfig, file)
        mRecorder?.start()
    }

    private fun cancelRecorder() {
        // Does nothing without a recorder. Otherwise it defers to stopRecorder, which is skipped
        // during a countdown.
        if (mRecorder == null) {
           return
        }
        stopRecorder()
    }

    private fun newRecorder(
        mediaProjection: MediaProjection, video: VideoEncodeConfig,
        audio: AudioEncodeConfig?, output: File
    ): ScreenRecorder {
        val display = getOrCreateVirtualDisplay(mediaProjection, video)
        val r = ScreenRecorder(video, audio, display, output.absolutePath)
        // Each recorder gets a fresh callback, so its timing state starts at zero.
        r.setCallback(RecordCallback(output, video))
        return r
    }

    private fun getOrCreateVirtualDisplay(
        mediaProjection: MediaProjection,
        config: VideoEncodeConfig
    ): VirtualDisplay {
        // The first recording creates a public display at 1 dpi with no surface. Later ones reuse
        // it and resize only on a mismatch, for example from 720x1280 to 1080x1920.
        return if (mVirtualDisplay == null) {
            mVirtualDisplay = mediaProjection.createVirtualDisplay(
                "ScreenRecorder-display0",
                config.width, config.height, 1 /*dpi*/,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                null /*surface*/, null, null
            )
            mVirtualDisplay!!
        } else {
            // resize if size not matched
            val size = Point()
            mVirtualDisplay!!.display.getSize(size)
            if (size.x != config.width || size.y != config.height) {
                mVirtualDisplay!!.resize(config.width, config.height, 1)
            }
            mVirtualDisplay!!
        }
    }

    /**
     * Turns encoder presentation timestamps into elapsed-time ticks and reports how the recording
     * ended.
     */
    class RecordCallback(val output: File, val video: VideoEncodeConfig) : ScreenRecorder.Callback {
        var startTime = 0L

        var totalMillis = 0L


        override fun onRecording(presentationTimeUs: Long) {
            // The first positive timestamp becomes the baseline. A timestamp of 0 does not count,
            // so the baseline is taken again on the next frame.
            if (startTime <= 0) {
                startTime = presentationTimeUs
            }
            // Microseconds become milliseconds, so a gap of 3,500,000 µs gives 3500 ms and a tick
            // of 3 seconds. A tick is posted whenever the milliseconds grow, so the same second
            // can be sent many times.
            val time = (presentationTimeUs - startTime) / 1000
            if (time > totalMillis) {
                totalMillis = time
                EventBus.getDefault().post(RecordTimeTickEvent((time / 1000).toInt()))
            }
        }

        override fun onStart() {
            EventBus.getDefault().post(RecordStartEvent())
        }

        override fun onStop(error: Throwable?) {
            // On error the partial file is deleted and a failed stop event with an empty bean is
            // posted.
            if (error != null) {
                ToastUtils.show("Recorder error ! See logcat for more details")
                error.printStackTrace()
                output.delete()
                EventBus.getDefault().post(RecordStopEvent(ScreenRecordBean(), false))
                ToastUtils.show("抱歉，视频录制失败， 请重新录制")
            } else {
                LogUtils.d("video file: ${output.absolutePath}")
                // totalMillis is the last elapsed time that was seen, and it is reported as the
                // video's length.
                EventBus.getDefault()
                    .post(RecordFileSuccessEvent(output, video, totalMillis))
            }
        }
    }
}
