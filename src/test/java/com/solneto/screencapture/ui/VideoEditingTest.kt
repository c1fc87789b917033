/*
 * Drives each single-operation edit screen (cut, speed, GIF and reverse) as the app's routes open
 * it and measures the files they write. Screens are built from the intent another screen started
 * for a result, and their saved "filePath" is handed back with receiveResult, as the system would.
 * Lengths are read back with MediaMetadataRetriever and compared within a tolerance. Some tests
 * call VideoEditorUtils directly, and the GIF test listens for NewGifEvent through this class's
 * subscriber. List tests first log in against a local server and grant storage before rows appear.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.Permission
import com.solneto.screencapture.R
import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.event.NewGifEvent
import com.solneto.screencapture.utils.VideoEditorUtils
import com.solneto.testing.awaitThumbnails
import com.solneto.testing.clip
import com.solneto.testing.latestToast
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqserver.XbqServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Each operation screen is opened as ScNavigations' route opens it: "filePath" and "title", result "filePath". */
@RunWith(RobolectricTestRunner::class)
class VideoEditingTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by onNewGif while this test object is registered on EventBus, and read once the GIF
     * is confirmed.
     */
    private var gifEvent: NewGifEvent? = null

    /**
     * Runs after every test so that thumbnail work the list screens started is awaited before the
     * next test begins.
     */
    @After
    fun awaitRowThumbnails() = awaitThumbnails()

    /**
     * Extras are added to the given intent, so a caller may pre-fill it, and setup() brings the
     * activity to the resumed state.
     */
    private fun <T : Activity> open(type: Class<T>, video: File, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.putExtra("filePath", video.path).putExtra("title", "clip")).setup().get()

    /**
     * Duration in milliseconds as a Double, to suit assertEquals with a delta. The !! fails the
     * test when the file reports no duration.
     */
    private fun duration(path: String) = MediaMetadataRetriever().apply { setDataSource(path) }
        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toDouble()

    /** The save menu's result: the new video's path under "filePath" */
    private fun saved(activity: Activity): String {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        // Save must succeed, because a cancelled result would carry no path and the !! below would
        // throw.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra("filePath")!!
    }

    @Test
    fun cutOpenedFromTheHubThroughItsRouteFromOneToThreeSecondsGivesAboutTwoSeconds() {
        val hub = open(VideoEditActivity::class.java, clip(tmp.newFile("clip.mp4"), 4))
        hub.viewBinding.btnCut.performClick()
        // This takes the intent the hub fired for the cut screen, so the cut screen is built with
        // exactly the extras the hub chose.
        val started = shadowOf(hub).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(VideoCutActivity::class.java, started.intent).setup().get()
        activity.viewBinding.rangeSeekbar.apply {
            // On the 4 s clip, a quarter and three quarters of the seekbar's range are 1 s and 3
            // s, which leaves a span of 2000 ms.
            setMinStartValue(activity.SEEKBAR_MAX_VALUE / 4)
            setMaxStartValue(activity.SEEKBAR_MAX_VALUE * 3 / 4)
            apply()
        }
        activity.viewBinding.btnCut.performClick()
        // Cutting is asynchronous. The live data is set only when the output exists, so the test
        // polls it before saving.
        waitUntil { activity.viewModel.cutVideoLiveData.value != null }
        // Delivering the cut screen's saved path to the hub as its activity result is what moves
        // the hub's currentVideoPath to the cut file.
        shadowOf(hub).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("filePath", saved(activity)))
        assertEquals(2000.0, duration(hub.viewModel.currentVideoPath.value!!), 150.0)
    }

    @Test
    fun speedTwoHalvesTheDuration() {
        val activity = open(VideoChangeSpeedActivity::class.java, clip(tmp.newFile("clip.mp4"), 4))
        // The test treats this radio button as speed two, so the 4 s input should come out at
        // about 2000 ms.
        activity.viewBinding.radioGroupRate.check(R.id.rb_rate4)
        activity.viewBinding.btnGenerate.performClick()
        waitUntil { activity.viewModel.changeSpeedLiveData.value != null }
        assertEquals(2000.0, duration(saved(activity)), 250.0)
    }

    @Test
    fun editorCommandsNoScreenUsesYetReverseAndSpeedUpAndRefuseAnEmptyCaptionList() {
        val video = clip(tmp.newFile("clip.mp4"), 2)
        val out = { name: String -> File(tmp.root, name).path }
        // Each of these returns true when it succeeds, and reversing with audio removal leaves no
        // audio track, so the key reads back null.
        assertTrue(VideoEditorUtils.reverseVideoWithRemoveAudio(video.path, out("silent.mp4")))
        assertNull(MediaMetadataRetriever().apply { setDataSource(out("silent.mp4")) }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))
        assertTrue(VideoEditorUtils.reverseOnlyAudio(video.path, out("audio.mp4")))
        assertTrue(VideoEditorUtils.changeVideoSpeed(2f, video.path, out("fast.mp4")))
        // Speed 2 on the 2 s clip gives about 1000 ms, within 250 ms.
        assertEquals(1000.0, duration(out("fast.mp4")), 250.0)
        // An empty caption list makes addDrawText return false instead of running any command.
        assertFalse(VideoEditorUtils.addDrawText(mutableListOf(), "white", tmp.root, video.path, out("captioned.mp4")))
    }

    @Subscribe
    fun onNewGif(event: NewGifEvent) {
        gifEvent = event
    }

    @Test
    fun gifOfTheChosenSpanIsSavedIntoTheGifFolderAndOverSixtySecondsIsRefused() {
        // 72 s: one seekbar step is exactly 0.01 ms
        val activity = open(VideoToGifActivity::class.java, clip(tmp.newFile("clip.mp4"), 72, sound = false))
        // The seekbar counts 100 steps per millisecond here, so each millisecond value is
        // multiplied by 100 before the range is applied and generation is tapped.
        fun generate(startMs: Long, endMs: Long) = activity.viewBinding.run {
            rangeSeekbar.setMinStartValue(startMs * 100f)
            rangeSeekbar.setMaxStartValue(endMs * 100f)
            rangeSeekbar.apply()
            btnGenerate.performClick()
        }
        // A 61000 ms span is over the 60 s limit, so only the refusal toast shows and no GIF
        // result is ever posted.
        generate(0, 61000)
        assertEquals("时长不能大于60秒", latestToast())
        assertNull(activity.viewModel.videoToGifLiveData.value)

        // The test registers only for the valid span, so gifEvent records just the GIF that is
        // really saved.
        EventBus.getDefault().register(this)
        generate(1000, 3050)
        waitUntil { activity.viewModel.videoToGifLiveData.value != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work posted by the confirm click before the test
        // unregisters.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)

        val gifs = PathUtils.getPackageDir("gif").listFiles()!!.toList()
        // The gif folder must hold exactly one file, and it must be the one the event announced.
        assertEquals(listOf(gifEvent!!.gifPath), gifs)
        // The intermediate GIF held in the view model's result is removed once it has been saved
        // into the gif folder.
        assertFalse(File(activity.viewModel.videoToGifLiveData.value!!.data).exists())
        // 2050 ms at 10 frames a second, not 2.50 s
        assertEquals(2100.0, duration(gifs[0].path), 50.0)
    }

    @Test
    fun aFileWithoutDurationOpensAndConvertsToGif() {
        // raw MPEG-4 video: no duration, so both thumbs stand at 0
        val activity = open(VideoToGifActivity::class.java, clip(tmp.newFile("clip.m4v"), 4, sound = false, format = "m4v", codec = "mpeg4"))
        // No range is set, so both thumbs stay at 0, and generation must still succeed on a file
        // that reports no duration.
        activity.viewBinding.btnGenerate.performClick()
        waitUntil { activity.viewModel.videoToGifLiveData.value != null }
        assertEquals("转gif成功", latestToast())
    }

    /** The list screens show rows to a logged-in user (through the server stand-in) with storage granted */
    private fun logInWithStorage() {
        // The local server listens on the port of the app's base URL only long enough to register
        // and log in this user, and the login data is cached for the list screens.
        val server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
        val api = HttpUtils.getService(CommonApiService::class.java)
        api.register(RegisterUserDto("dave", "pw"))
        CacheUtils.setLoginData(api.login(RegisterUserDto("dave", "pw")).data)
        server.stop()
        // Storage permission is granted to the app so that the list screens load their rows.
        shadowOf(app).grantPermissions(*Permission.Group.STORAGE)
    }

    /** Shows the list, taps its one row's edit button, reverses video and sound in the hub and hands the saved result back */
    private fun reverseTheRowThroughTheHub(fragment: Fragment, rows: () -> RecyclerView) {
        // A plain host activity carries the fragment, and commitNow attaches it at once, so its
        // views exist before the rows are polled.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { rows().childCount == 1 }
        rows().getChildAt(0).findViewById<View>(R.id.iv_edit).performClick()
        // The edit button starts the hub for a result, and the hub is built from that exact
        // intent.
        val started = shadowOf(host).nextStartedActivityForResult
        val hub = Robolectric.buildActivity(VideoEditActivity::class.java, started.intent).setup().get()
        hub.viewBinding.btnReverse.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { hub.viewModel.reverseVideoLiveData.value != null }
        shadowOf(hub).clickMenuItem(R.id.menu_save)
        // Passing the hub's result code and intent back to the host lets the host deliver them to
        // the fragment that started the request.
        shadowOf(host).receiveResult(started.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    @Test
    fun reverseFromMyRecordingsKeepsTheDurationAndSavingUpdatesTheRecordingsRowAndFile() {
        logInWithStorage()
        // The clip is copied into the package's video_record folder, where recordings live, so the
        // test can later check that this file is replaced.
        val file = clip(tmp.newFile("clip.mp4"), 4).copyTo(PathUtils.newPackageDirFile("video_record", ".mp4"))
        val dao = ScreenCaptureDatabase.instance().screenRecordDao()
        // DAO calls run on one background thread, and each submit is waited on with get() so that
        // the insert and the query stay in order.
        val db = Executors.newSingleThreadExecutor()
        db.submit { dao.insert(ScreenRecordBean().apply { title = "clip"; filePath = file.path; duration = 4000 }) }.get()
        val fragment = MyRecordVideosFragment()
        reverseTheRowThroughTheHub(fragment) { fragment.viewBinding.recyclerview }

        // The row's path changes only after the hub's result reaches the fragment and the fragment
        // stores the saved file.
        waitUntil { fragment.dataSourceTyped[0].filePath != file.path }
        // single() proves the save updated the existing row instead of adding a second one.
        val row = db.submit(Callable { dao.findAll().single() }).get()
        assertEquals(row.filePath, fragment.dataSourceTyped[0].filePath)
        // The original recording file is deleted, and its replacement is created in the same
        // video_record folder.
        assertFalse(file.exists())
        assertEquals(PathUtils.getPackageDir("video_record"), File(row.filePath).parentFile)
        assertEquals(4000.0, duration(row.filePath), 100.0)
        // The stored duration must equal the measured length of the new file exactly, not just the
        // original 4000.
        assertEquals(duration(row.filePath), row.duration.toDouble(), 0.0)
    }
}
