/*
 * Fakes the device side of a screen recording for Robolectric tests. before() registers
 * pass-through H.264 and AAC encoders and a microphone that yields a tone in real time, and clears
 * any projection left in RecordInstance; after() destroys every service this rule started.
 * consent() starts ScreenRecordService, lets the test's action ask for capture, drives
 * StartRecordActivity through a granted result, and gives the service the intent the app started
 * next. startRecording() then adds the countdown service and waits until the service records.
 * waitFor polls the main looper, and records() reads the database on a separate thread.
 */
package com.solneto.testing

import android.app.Activity
import android.app.Service
import android.media.AudioRecord
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.record.COUNT_DOWN_STATUS_NOT_START
import com.solneto.screencapture.record.FloatCountDownService
import com.solneto.screencapture.record.RecordInstance
import com.solneto.screencapture.record.StartRecordActivity
import com.solneto.screencapture.service.ScreenRecordService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.WeakHashMap
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.sin

/**
 * The device's part in a recording, as a test rule: its H.264 and AAC encoders, its microphone, the
 * user's consent to capture the screen, and the services that Android would run from the intents the app sent.
 */
class RecordingHost : ExternalResource() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = ArrayList<ServiceController<*>>()

    override fun before() {
        // the device's H.264 encoder as MediaCodecList lists it (frames are RGBA of the recorded size)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(ENCODER).setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1920))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel41 }))
                .setColorFormats(intArrayOf(0x7F000789)).build()).build())
        // The encoder copies each input buffer to its output unchanged, and each buffer holds
        // FRAME bytes, one full 1080×1920 RGBA frame.
        ShadowMediaCodec.addEncoder(ENCODER, ShadowMediaCodec.CodecConfig(FRAME, FRAME) { input, output -> output.put(input) })
        // the device's AAC encoder; its "encoded" samples are the 16-bit PCM it was given
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(AAC_ENCODER).setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC })).build()).build())
        ShadowMediaCodec.addEncoder(AAC_ENCODER, ShadowMediaCodec.CodecConfig(PCM, PCM) { input, output -> output.put(input) })
        // Each AudioRecord gets one Microphone, made on its first read with that record's sample
        // rate and channel count. The weak keys let it go with the record, and the lock covers
        // reads from several threads.
        val microphones = WeakHashMap<AudioRecord, Microphone>()
        ShadowAudioRecord.setSourceProvider { record ->
            synchronized(microphones) { microphones.getOrPut(record) { Microphone(record.sampleRate, record.channelCount) } }
        }
        // a projection kept from an earlier test's process
        RecordInstance.mMediaProjection = null
        RecordInstance.mVirtualDisplay = null
    }

    override fun after() {
        services.forEach { it.destroy() }
        // Removes the provider so a later test's AudioRecord does not read this test's
        // microphones.
        ShadowAudioRecord.clearSource()
    }

    /**
     * Runs create and one start command (startId 1). The controller is kept only after both
     * return, so after() destroys only services that started.
     */
    fun <T : Service> start(controller: ServiceController<T>): T =
        controller.create().startCommand(0, 1).also { services.add(controller) }.get()

    /** The app's ScreenRecordService (MainActivity starts it) and the user's consent to what [action] asks. */
    fun consent(action: (ScreenRecordService) -> Unit): ScreenRecordService {
        // Without this, nextStartedService below could return an intent left from before this
        // consent.
        shadowOf(app).clearStartedServices()
        val service = start(Robolectric.buildService(ScreenRecordService::class.java))
        action(service)
        // The action should have started StartRecordActivity. Building it from that intent stands
        // in for Android launching it.
        val activity = Robolectric.buildActivity(StartRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, HostScreenCaptureConsent.granted())
        assertTrue(activity.isFinishing)
        // The intent the app started after consent reaches the already running service as its
        // second start command (startId 2).
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        return service
    }

    /** Consent to the recording that [action] starts, its countdown, and a second of recording. */
    fun startRecording(action: (ScreenRecordService) -> Unit = { RecordInstance.startRecorder() }): ScreenRecordService {
        val service = consent(action)
        start(Robolectric.buildService(FloatCountDownService::class.java, shadowOf(app).nextStartedService))
        // Four seconds of looper time run the countdown out, which returns its status to not
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(COUNT_DOWN_STATUS_NOT_START, RecordInstance.countDownStatus.get())
        waitFor { shadowOf(service).lastForegroundNotification.takeIf { service.isRecording } }
        // Real time, because the encoder and microphone pace their output by System.nanoTime. This
        // yields about a second of frames and sound.
        Thread.sleep(1200)
        return service
    }

    /**
     * Up to 300 rounds of 20 ms looper time plus 20 ms real sleep, so about 6 s of real time. It
     * returns the first non-null value.
     */
    fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun records(): List<ScreenRecordBean> {
        var rows = emptyList<ScreenRecordBean>()
        // join() waits for the query and makes the rows it set visible here.
        thread { rows = ScreenCaptureDatabase.instance().screenRecordDao().findAll() }.join()
        return rows
    }

    fun savedRecording(): ScreenRecordBean = waitFor { records().firstOrNull() }

    /** The microphone as AudioRecord reads it: a [TONE] Hz tone, and a read waits until its sound has been heard. */
    private class Microphone(private val rate: Int, private val channels: Int) : ShadowAudioRecord.AudioRecordSource {
        private val start = System.nanoTime()
        private var heard = 0L

        override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
            // Counts sample frames, not bytes. For example, 4096 bytes in stereo give 4096 / 2 / 2
            // = 1024 frames.
            val count = minOf(buffer.remaining(), sizeInBytes) / 2 / channels
            // The time by which these frames would have been heard since start. At 44100 Hz, 1024
            // more frames are due about 23 ms later, so reads keep real-time pace.
            val due = start + (heard + count) * 1_000_000_000L / rate
            while (System.nanoTime() < due) Thread.sleep(1)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            repeat(count) {
                // heard keeps counting across reads, so the sine's phase runs on without a jump
                // between buffers.
                val sample = (8000 * sin(2 * PI * TONE * heard++ / rate)).toInt().toShort()
                repeat(channels) { buffer.putShort(sample) }
            }
            // Only whole frames are written, so leftover bytes in the buffer stay unread.
            return count * 2 * channels
        }
    }

    companion object {
        const val ENCODER = "host.avc.encoder"
        const val AAC_ENCODER = "host.aac.encoder"
        /**
         * Bytes in one 1080×1920 RGBA frame: 1080 × 1920 × 4 = 8,294,400.
         */
        const val FRAME = 1080 * 1920 * 4
        const val PCM = 2048
        const val TONE = 440
    }
}
