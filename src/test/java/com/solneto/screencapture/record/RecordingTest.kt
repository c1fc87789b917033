/*
 * Makes real recordings and screenshots through RecordInstance, with RecordingHost as a JUnit
 * rule, then checks the saved row and the MP4 or JPEG file against the chosen settings. Each test
 * starts with voice off and the test registered on the default EventBus, so onScreenshot catches
 * the ScreenshotEvent posted by a capture; the registration is removed after each test. A
 * recording is started through host.startRecording and stopped by RecordInstance, the notification
 * button or the float panel. host.savedRecording then yields its row.
 */
package com.solneto.screencapture.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.solneto.screencapture.R
import com.solneto.screencapture.event.ScreenshotEvent
import com.solneto.screencapture.service.HandleFloatWindowService
import com.solneto.screencapture.service.RecordConstants
import com.solneto.testing.RecordingHost
import com.solneto.testing.ffmpeg
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.PathUtils
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Recording and screenshots through RecordInstance, the consent activity, the services and the
 * float windows, as the app joins them; the host plays the device's consent, display and encoder.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = RecordingHost()
    /**
     * The subscriber writes this field on whichever thread posts the event, and host.waitFor reads
     * it. It is volatile so that write is visible to the reader.
     */
    @Volatile
    private var screenshot: ScreenshotEvent? = null

    @Subscribe
    fun onScreenshot(event: ScreenshotEvent) {
        screenshot = event
    }

    @Before
    fun listen() {
        // Voice starts off, so a test records sound only after it grants the microphone and
        // switches voice on itself. The no-audio checks in the first test rely on this.
        RecordPrefUtils.setEnableVoice(false)
        EventBus.getDefault().register(this)
    }

    @After
    fun stopListening() = EventBus.getDefault().unregister(this)

    @Test
    fun recordingIsSavedAsMp4WithItsRow() {
        host.startRecording()
        RecordInstance.stopRecorder()
        val row = host.savedRecording()

        val file = File(row.filePath)
        assertEquals(PathUtils.getPackageDir("video_record"), file.parentFile)
        assertEquals(file.nameWithoutExtension, row.title)
        assertEquals(file.length(), row.fileSize)
        // With the default preferences the row reports 540 by 960, vertical, at standard quality.
        // The MP4 header checked below must carry the same size.
        assertEquals(listOf(540, 960, RecordConstants.RECORD_ORIENTATION_VERTICAL, RecordConstants.RECORD_QUALITY_STANDARD),
            listOf(row.width, row.height, row.orientation, row.quality))
        assertFalse(row.enableVoice)
        // Duration is in milliseconds. The container's own duration must agree with it to within
        // 300 ms.
        assertTrue(row.duration in 1000..3000)
        val mp4 = MediaMetadataRetriever().apply { setDataSource(file.path) }
        assertEquals("540", mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        assertEquals("960", mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        assertTrue(Math.abs(mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() - row.duration) < 300)
        // The assertion takes null for the audio key to mean the file has no audio track.
        assertEquals(null, mp4.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))
    }

    @Test
    fun recordingWithVoiceCarriesTheMicrophonesToneAsLongAsTheVideo() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        RecordPrefUtils.setEnableVoice(true)
        // High quality with horizontal orientation is expected to give 1280 by 720, checked below
        // together with the audio flag "yes".
        RecordPrefUtils.setQuality(RecordConstants.RECORD_QUALITY_HIGH)
        RecordPrefUtils.setOrientation(RecordConstants.RECORD_ORIENTATION_HORIZONTAL)
        host.startRecording()
        RecordInstance.stopRecorder()
        val row = host.savedRecording()

        assertTrue(row.enableVoice)
        val mp4 = MediaMetadataRetriever().apply { setDataSource(row.filePath) }
        assertEquals(listOf("1280", "720", "yes"), listOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO).map { mp4.extractMetadata(it) })
        val pcm = File.createTempFile("sound", ".raw").apply { deleteOnExit() }
        // ffmpeg writes the audio track as raw signed 16-bit little-endian mono at 44100 Hz. Each
        // short in the buffer is therefore one sample, and the sample count divided by 44100 gives
        // seconds.
        ffmpeg("-i", row.filePath, "-map", "0:a", "-f", "s16le", "-ac", "1", "-ar", "44100", pcm.path)
        val sound = ByteBuffer.wrap(pcm.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val seconds = sound.limit() / 44100.0
        assertEquals(row.duration / 1000.0, seconds, 0.3)
        // Counts sign changes between neighbouring samples. A tone crosses zero twice per cycle,
        // so 880 crossings over 2 s gives 880 / 2 / 2 = 220 Hz, which must lie within 10 of
        // RecordingHost.TONE.
        val crossings = (1 until sound.limit()).count { (sound[it - 1] < 0) != (sound[it] < 0) }
        assertEquals(RecordingHost.TONE.toDouble(), crossings / 2 / seconds, 10.0)
    }

    @Test
    fun refusingConsentClosesItsScreenWithoutAskingAgain() {
        RecordInstance.startRecorder()
        // startRecorder launches StartRecordActivity from the application. Building it from that
        // started intent lets the test answer the consent request the activity makes.
        val activity = Robolectric.buildActivity(StartRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        // Drains every remaining started-for-result request until none is left. None of them may
        // reuse the consent request code after the cancel.
        val askedAgain = generateSequence { shadowOf(activity).nextStartedActivityForResult }.filter { it.requestCode == request.requestCode }
        assertNull(askedAgain.firstOrNull())
    }

    @Test
    fun captureSavesJpegPostsEventAndOpensEditor() {
        // host.consent answers the capture consent while capture() runs. The event is then polled
        // for with host.waitFor rather than read at once.
        host.consent { RecordInstance.capture() }
        val image = host.waitFor { screenshot }.imageFile

        assertEquals(PathUtils.getPackageDir("screenshot"), image.parentFile)
        val bitmap = BitmapFactory.decodeFile(image.path)
        // The JPEG is screen-sized in pixels, as DisplayUtils reports the screen.
        assertEquals(listOf(DisplayUtils.getScreenWidth(app), DisplayUtils.getScreenHeight(app)), listOf(bitmap.width, bitmap.height))
        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, editor.component!!.className)
    }

    @Test
    fun notificationStopButtonStopsRecording() {
        val service = host.startRecording()
        // Inflates the foreground notification's RemoteViews into a throwaway parent, so its
        // buttons can be clicked like ordinary views.
        val views = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        views.findViewById<View>(R.id.btnStop).performClick()
        assertTrue(host.savedRecording().duration > 0)
        assertFalse(service.isRecording)
    }

    @Test
    fun floatHandleOpensToolPanelWhoseStopButtonStopsRecording() {
        // The handle service is started before recording so that its windows are among the views
        // held by the window manager shadow.
        host.start(Robolectric.buildService(HandleFloatWindowService::class.java))
        host.startRecording()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        // The handle and the tool panel are told apart by a view id that only one of them
        // contains.
        val handle = windows.first { it.findViewById<View>(R.id.iv_record_icon) != null }
        val panel = windows.first { it.findViewById<View>(R.id.ivToolStopRecord) != null }
        assertEquals(View.GONE, panel.visibility)

        // A down and an up at the same point, with no move between them, must count as a tap that
        // opens the panel.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Thread.sleep(150) // a tap held a little, without moving
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Runs the pending main-thread work that shows the panel.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, panel.visibility)
        val stop = panel.findViewById<View>(R.id.ivToolStopRecord)
        assertEquals(View.VISIBLE, stop.visibility)
        stop.performClick()
        assertTrue(host.savedRecording().duration > 0)
        // After the stop, the handle's record icon must become visible again. It is polled because
        // the change may land after savedRecording returns.
        host.waitFor { handle.findViewById<View>(R.id.iv_record_icon).takeIf { it.visibility == View.VISIBLE } }
    }
}
