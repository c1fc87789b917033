package com.solneto.screencapture.record

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.solneto.screencapture.R
import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.event.ScreenshotEvent
import com.solneto.screencapture.service.HandleFloatWindowService
import com.solneto.screencapture.service.RecordConstants
import com.solneto.screencapture.service.ScreenRecordService
import com.solneto.testing.HostScreenCaptureConsent
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.PathUtils
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Recording and screenshots through RecordInstance, the consent activity, the services and the
 * float windows, as the app joins them; the host plays the device's consent, display and encoder.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val services = ArrayList<ServiceController<*>>()
    @Volatile
    private var screenshot: ScreenshotEvent? = null

    @Subscribe
    fun onScreenshot(event: ScreenshotEvent) {
        screenshot = event
    }

    @Before
    fun hostDevice() {
        // the device's H.264 encoder as MediaCodecList lists it (frames are RGBA of the recorded size)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(ENCODER).setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1920))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel41 }))
                .setColorFormats(intArrayOf(0x7F000789)).build()).build())
        ShadowMediaCodec.addEncoder(ENCODER, ShadowMediaCodec.CodecConfig(FRAME, FRAME) { input, output -> output.put(input) })
        // a projection kept from an earlier test's process
        RecordInstance.mMediaProjection = null
        RecordInstance.mVirtualDisplay = null
        RecordPrefUtils.setEnableVoice(false)
        EventBus.getDefault().register(this)
    }

    @After
    fun stopServices() {
        services.forEach { it.destroy() }
        EventBus.getDefault().unregister(this)
    }

    private fun <T : android.app.Service> start(controller: ServiceController<T>): T =
        controller.create().startCommand(0, 1).also { services.add(controller) }.get()

    /** The app's ScreenRecordService (MainActivity starts it) and the user's consent to capture the screen. */
    private fun consent(action: () -> Unit): ScreenRecordService {
        val service = start(Robolectric.buildService(ScreenRecordService::class.java))
        action()
        val activity = Robolectric.buildActivity(StartRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, HostScreenCaptureConsent.granted())
        assertTrue(activity.isFinishing)
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        return service
    }

    private fun startRecording(): ScreenRecordService {
        val service = consent { RecordInstance.startRecorder() }
        start(Robolectric.buildService(FloatCountDownService::class.java, shadowOf(app).nextStartedService))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(COUNT_DOWN_STATUS_NOT_START, RecordInstance.countDownStatus.get())
        waitFor { shadowOf(service).lastForegroundNotification.takeIf { service.isRecording } }
        Thread.sleep(1200)
        return service
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun records(): List<ScreenRecordBean> {
        var rows = emptyList<ScreenRecordBean>()
        thread { rows = ScreenCaptureDatabase.instance().screenRecordDao().findAll() }.join()
        return rows
    }

    private fun savedRecording(): ScreenRecordBean = waitFor { records().firstOrNull() }

    @Test
    fun recordingIsSavedAsMp4WithItsRow() {
        startRecording()
        RecordInstance.stopRecorder()
        val row = savedRecording()

        val file = File(row.filePath)
        assertEquals(PathUtils.getPackageDir("video_record"), file.parentFile)
        assertEquals(file.nameWithoutExtension, row.title)
        assertEquals(file.length(), row.fileSize)
        assertEquals(listOf(540, 960, RecordConstants.RECORD_ORIENTATION_VERTICAL, RecordConstants.RECORD_QUALITY_STANDARD),
            listOf(row.width, row.height, row.orientation, row.quality))
        assertFalse(row.enableVoice)
        assertTrue(row.duration in 1000..3000)
        val mp4 = MediaMetadataRetriever().apply { setDataSource(file.path) }
        assertEquals("540", mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        assertEquals("960", mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        assertTrue(Math.abs(mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() - row.duration) < 300)
    }

    @Test
    fun captureSavesJpegPostsEventAndOpensEditor() {
        consent { RecordInstance.capture() }
        val image = waitFor { screenshot }.imageFile

        assertEquals(PathUtils.getPackageDir("screenshot"), image.parentFile)
        val bitmap = BitmapFactory.decodeFile(image.path)
        assertEquals(listOf(DisplayUtils.getScreenWidth(app), DisplayUtils.getScreenHeight(app)), listOf(bitmap.width, bitmap.height))
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, editor.component!!.className)
    }

    @Test
    fun notificationStopButtonStopsRecording() {
        val service = startRecording()
        val views = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        views.findViewById<View>(R.id.btnStop).performClick()
        assertTrue(savedRecording().duration > 0)
        assertFalse(service.isRecording)
    }

    @Test
    fun floatHandleOpensToolPanelWhoseStopButtonStopsRecording() {
        start(Robolectric.buildService(HandleFloatWindowService::class.java))
        startRecording()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        val handle = windows.first { it.findViewById<View>(R.id.iv_record_icon) != null }
        val panel = windows.first { it.findViewById<View>(R.id.ivToolStopRecord) != null }
        assertEquals(View.GONE, panel.visibility)

        handle.performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        val stop = panel.findViewById<View>(R.id.ivToolStopRecord)
        assertEquals(View.VISIBLE, stop.visibility)
        stop.performClick()
        assertTrue(savedRecording().duration > 0)
        waitFor { handle.findViewById<View>(R.id.iv_record_icon).takeIf { it.visibility == View.VISIBLE } }
    }

    companion object {
        const val ENCODER = "host.avc.encoder"
        const val FRAME = 540 * 960 * 4
    }
}
