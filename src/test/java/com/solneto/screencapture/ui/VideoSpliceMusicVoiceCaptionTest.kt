/*
 * Runs the splice, add-music, add-voice and add-caption screens on a 2 s clip, following the path
 * a user takes from empty-state toasts through pickers to a saved result. Results move between
 * screens by capturing the intent one screen started and delivering the other screen's result code
 * and intent back with receiveResult. Outputs are checked by length with MediaMetadataRetriever,
 * or by ffmpeg's band-passed mean volume at the clip's 1000 Hz tone and the 440 Hz music. Play
 * icons in the music lists are driven against ShadowMediaPlayer with a registered track length.
 */
package com.solneto.screencapture.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.solneto.screencapture.R
import com.solneto.testing.awaitThumbnails
import com.solneto.testing.clip
import com.solneto.testing.ffmpeg
import com.solneto.testing.latestToast
import com.solneto.testing.tapAgain
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.utils.PathUtils
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Splice, music, voice and captions through the real screens on a 2 s video whose sound is a 1000 Hz tone. */
@RunWith(RobolectricTestRunner::class)
class VideoSpliceMusicVoiceCaptionTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var video: File

    @Before
    fun setUp() {
        // With no length given, the helper's default produces the 2 s toned clip that every test
        // here starts from.
        video = clip(File(tmp.root, "clip.mp4"))
    }

    /**
     * Runs after every test so that thumbnail work started by list rows is awaited before the next
     * test begins.
     */
    @After
    fun awaitRowThumbnails() = awaitThumbnails()

    /** Mean volume in dB of the file's sound within 50 Hz of the frequency, from [fromSeconds] on. */
    private fun volumeAt(path: String, hz: Int, fromSeconds: String = "0") = Regex("mean_volume: (-?[0-9.]+) dB").find(ffmpeg("-ss", fromSeconds, "-i", path, "-vn",
        "-af", "bandpass=f=$hz:width_type=h:w=50,volumedetect", "-f", "null", "-"))!!.groupValues[1].toDouble()

    /**
     * The same "filePath" and "title" extras open every screen, and setup() leaves it resumed with
     * its bindings ready.
     */
    private fun <A : Activity> launch(type: Class<A>) = Robolectric.buildActivity(type,
        Intent().putExtra("filePath", video.path).putExtra("title", "clip")).setup().get()

    /** Saves through the menu and returns the "filePath" of the result, which must be OK. */
    private fun save(activity: Activity): String {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        // A cancelled result would carry no path, so this assertion guards the !! that follows.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra("filePath")!!
    }

    /** A row's play icon as a user taps it: play, stop, play again, and once more after the [ms] long track has ended. */
    private fun playIconToggles(icon: ImageView, uri: Uri, ms: Int) {
        // ShadowMediaPlayer can prepare a source only when media info is registered for it, and
        // the [ms] value sets when playback completes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), ShadowMediaPlayer.MediaInfo(ms, 0))
        // The icon's state is read as the drawable resource it was created from, either the stop
        // icon or the play icon.
        val shown = { shadowOf(icon.drawable).createdFromResId }
        icon.performClick()
        assertEquals(R.drawable.ic_stop_line, shown())
        icon.tapAgain()
        assertEquals(R.drawable.ic_play_line, shown())
        icon.tapAgain()
        assertEquals(R.drawable.ic_stop_line, shown())
        // Advancing the main looper 100 ms past the track's end lets completion fire, which turns
        // the icon back to play without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 100L))
        assertEquals(R.drawable.ic_play_line, shown())
        icon.tapAgain()
        assertEquals(R.drawable.ic_stop_line, shown())
    }

    /** Starts the screen for result from the caller, as ARouter does, and hands its result back. */
    private fun relayResult(caller: Activity, callee: Activity) {
        // The request intent only has to match what receiveResult is given, and the request code
        // 100 is the one the caller's result handler receives.
        val request = Intent(caller, callee.javaClass)
        caller.startActivityForResult(request, 100)
        shadowOf(caller).receiveResult(request, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
    }

    @Test
    fun twoVideosPickedAreSplicedAfterTheCurrentOne() {
        val activity = launch(VideoSpliceActivity::class.java)
        // Splicing before any video is picked shows the toast instead of starting work.
        activity.viewBinding.btnMixMusic.performClick()
        assertEquals("请选择要拼接的视频", latestToast())

        activity.viewBinding.btnImportLocalvideo.performClick()
        val pickRequest = shadowOf(activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pickRequest).setup().get()
        // The picker in turn starts the system picker, whose reply carries the chosen files as
        // ClipData.
        val systemPick = shadowOf(picker).nextStartedActivityForResult.intent
        // Two picks, 1 s and 3 s, sit in one ClipData, and the second is added as a separate item.
        val picked = ClipData.newRawUri("", Uri.fromFile(clip(File(tmp.root, "b.mp4"), 1)))
        picked.addItem(ClipData.Item(Uri.fromFile(clip(File(tmp.root, "c.mp4"), 3))))
        shadowOf(picker).receiveResult(systemPick, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // The picker's own result, built from the ClipData, is forwarded to the splice screen,
        // which then lists two rows.
        shadowOf(activity).receiveResult(pickRequest, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(2, activity.viewBinding.recyclerview.adapter!!.itemCount)

        activity.viewBinding.btnMixMusic.performClick()
        waitUntil { activity.viewModel.currentVideoPath.value != video.path }
        val spliced = MediaMetadataRetriever().apply { setDataSource(save(activity)) }
        val ms = spliced.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        // The result is 2 s current, then 1 s, then 3 s, about 6000 ms, and the range allows 200
        // ms either way.
        assertTrue("$ms ms", ms in 5800..6200)
    }

    @Test
    fun musicChosenAsAFileIsMixedWithTheOriginalSoundThenReplacesIt() {
        val music = File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "song.wav")
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=15", music.path) // > 1 MB, as the chooser lists
        val activity = launch(VideoAddMusicActivity::class.java)
        // Mixing before any music is imported shows the toast instead of starting work.
        activity.viewBinding.btnMixMusic.performClick()
        assertEquals("请先导入音乐", latestToast())

        // The chooser is built on its own, and its rows come from scanning storage, so the test
        // polls until song.wav is listed.
        val chooser = Robolectric.buildActivity(AudioFileChooserActivity::class.java).setup().get()
        val list = chooser.viewBinding.recyclerview
        waitUntil { chooser.adapter.list.any { it.name == "song.wav" } }
        val row = list.findViewHolderForAdapterPosition(chooser.adapter.list.indexOfFirst { it.name == "song.wav" })!!.itemView
        playIconToggles(row.findViewById(R.id.ivPlayButtonIcon), Uri.fromFile(music), 15000)
        row.performClick()
        val musics = Robolectric.buildActivity(MediaStoreMusicsActivity::class.java).setup().get()
        // The chooser's result goes to the music list screen, and that screen's result goes to the
        // add-music screen, as the route would chain them.
        relayResult(musics, chooser)
        relayResult(activity, musics)
        assertEquals("song.wav", activity.viewBinding.tvSelectedMusic.text.toString())

        // With the original audio kept, both bands stay loud, above -35 dB: the clip's 1000 Hz
        // tone and the 440 Hz music.
        activity.viewBinding.cbContainsOriginalAudio.isChecked = true
        activity.viewBinding.btnMixMusic.performClick()
        waitUntil { activity.currentVideoPath != video.path }
        val mixed = activity.currentVideoPath
        assertTrue(volumeAt(mixed, 1000) > -35 && volumeAt(mixed, 440) > -35)

        activity.viewBinding.cbContainsOriginalAudio.isChecked = false
        activity.viewBinding.btnMixMusic.performClick()
        // Each mix writes a new current path, so the test waits for it to move off the mixed file
        // before saving.
        waitUntil { activity.currentVideoPath != mixed }
        val replaced = save(activity)
        // With the original audio dropped, the 1000 Hz band falls below -45 dB while the 440 Hz
        // music stays above -35 dB.
        assertTrue(volumeAt(replaced, 1000) < -45 && volumeAt(replaced, 440) > -35)
    }

    @Test
    fun musicPickedFromTheMediaStoreLoopsOverTheWholeVideo() {
        val song = File(tmp.root, "song.wav").also { ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=0.5", it.path) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() { // the device's media store, one track
            override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(columns).apply { addRow(arrayOf("Song", song.path, 500L, song.length())) }
            override fun onCreate() = true
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, values: ContentValues?) = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        val activity = launch(VideoAddMusicActivity::class.java)
        activity.viewBinding.btnImportMusic.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val musics = Robolectric.buildActivity(MediaStoreMusicsActivity::class.java, request).setup().get()
        // Each poll measures and lays out the list at 1080x1920, since a RecyclerView has no child
        // views until it is laid out.
        waitUntil { musics.viewBinding.recyclerview.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }.childCount == 1 }
        // The row plays its track from a Uri parsed from the plain path, so the fake media info is
        // registered under that same Uri.
        playIconToggles(musics.viewBinding.recyclerview.getChildAt(0).findViewById(R.id.ivPlayButtonIcon), Uri.parse(song.path), 500)
        musics.viewBinding.recyclerview.getChildAt(0).performClick()
        shadowOf(activity).receiveResult(request, shadowOf(musics).resultCode, shadowOf(musics).resultIntent)
        assertEquals("Song", activity.viewBinding.tvSelectedMusic.text.toString())

        activity.viewBinding.cbContainsOriginalAudio.isChecked = false
        activity.viewBinding.cbLoopMusic.isChecked = true
        activity.viewBinding.btnMixMusic.performClick()
        waitUntil { activity.currentVideoPath != video.path }
        // The song lasts only 0.5 s, so 440 Hz sound from 1.2 s onward on the 2 s video shows that
        // the music was looped.
        assertTrue(volumeAt(activity.currentVideoPath, 440, fromSeconds = "1.2") > -35)
    }

    @Test
    fun recordedVoiceIsMergedIntoTheVideo() {
        // Recording needs RECORD_AUDIO, which the test grants to the application before the screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch(VideoAddVoiceActivity::class.java)
        activity.viewBinding.btnRecord.performClick()
        Thread.sleep(1000) // the recording's length, and past the button's debounce
        activity.viewBinding.btnRecord.performClick()
        // ffmpeg prints the recorded file's bitrate, and the first "bitrate: N kb/s" match is
        // taken.
        val kbps = Regex("bitrate: (\\d+) kb/s").find(ffmpeg("-i", activity.viewModel.audioRecordFile, "-f", "null", "-"))!!.groupValues[1]
        assertTrue("$kbps kb/s", kbps.toInt() >= 64) // sound as clear as speech needs, not the encoder's floor
        // Stopping the recording starts the merge, so the test waits for the current path to
        // change before saving.
        waitUntil { activity.viewModel.currentVideoPath.value != video.path }
        val merged = save(activity)
        assertTrue(volumeAt(merged, 440) > -35)
    }

    @Test
    fun captionFromOneToTwoSecondsIsWrittenToTheSrtAndBurnedIn() {
        val activity = launch(VideoAddCaptionActivity::class.java)
        activity.viewBinding.btnGenerate.performClick()
        // Generating with no captions shows the toast and writes nothing.
        assertEquals("请先添加字幕", latestToast())

        activity.viewBinding.btnAddCaption.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog with no text shows a toast and adds no caption row.
        assertEquals("请输入字幕内容", latestToast())
        assertEquals(0, activity.adapter.itemCount)

        activity.viewBinding.btnAddCaption.tapAgain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The fields filled are start seconds 1, end seconds 2 and end milliseconds 0, plus the
        // caption text. The other fields keep their defaults, which yields 1.000 s to 2.000 s.
        listOf(R.id.etStartSeconds to "1", R.id.etEndSeconds to "2", R.id.etEndMillSeconds to "0",
            R.id.etCaptionContent to "Hello").forEach { (id, text) -> dialog.findViewById<android.widget.EditText>(id)!!.setText(text) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the confirm click, so the adapter shows the new row
        // before it is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.adapter.itemCount)

        activity.viewBinding.btnGenerate.tapAgain()
        waitUntil { activity.viewModel.currentVideoPath.value != video.path }
        // Exactly one .srt file must exist in the temp folder after generation.
        val srt = PathUtils.getTempDir(activity).listFiles { f -> f.name.endsWith(".srt") }!!.single()
        // The SRT block is index 1, the time range in hh:mm:ss,mmm form, the text, then a blank
        // line.
        assertEquals("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n", srt.readText())
        val captioned = save(activity)
        // The saved file's bytes must differ from the input's, which shows the captions changed
        // the video.
        assertFalse(File(captioned).readBytes().contentEquals(video.readBytes()))
    }
}
