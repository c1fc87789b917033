/*
 * Checks the edit hub screen's result contract when it is opened with a "filePath" and "title"
 * extra for a 1 s clip. Muting through the confirm dialog produces a new silent video, and saving
 * then returns both the original and the new path. Saving with no edit cancels and finishes the
 * screen. Each test launches a fresh activity, and the mute test waits for the view model's path
 * to move off the original before it saves.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import androidx.appcompat.app.AlertDialog
import com.solneto.screencapture.R
import com.solneto.testing.clip
import com.solneto.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoEditActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var video: File

    @Before
    fun setUp() {
        // A new 1 s clip is written under the rule's temporary folder before each test, so every
        // test starts from an unedited file.
        video = clip(File(tmp.root, "clip.mp4"), 1)
    }

    /**
     * setup() drives the activity through create, start and resume, so its view binding and view
     * model exist when the method returns.
     */
    private fun launch() = Robolectric.buildActivity(VideoEditActivity::class.java,
        Intent().putExtra("filePath", video.path).putExtra("title", "clip")).setup().get()

    @Test
    fun muteThenSaveReturnsTheOriginalAndTheNewVideoWithoutSound() {
        val activity = launch()
        activity.viewBinding.btnMute.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Muting runs off the main thread, so the test polls until the current path no longer
        // equals the original before it saves.
        waitUntil { activity.viewModel.currentVideoPath.value != video.path }
        shadowOf(activity).clickMenuItem(R.id.menu_save)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The result carries two keys: the untouched input path, and the path of the edited
        // output.
        assertEquals(video.path, result.getStringExtra(VideoEditActivity.RESULT_KEY_ORIGINAL_VIDEO_PATH))
        val muted = result.getStringExtra(VideoEditActivity.RESULT_KEY_NEW_VIDEO_PATH)!!
        assertNotEquals(video.path, muted)
        val retriever = MediaMetadataRetriever().apply { setDataSource(muted) }
        assertEquals("yes", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))
        // A muted file has a video track, and its audio-presence key is anything but "yes", which
        // also accepts null.
        assertNotEquals("yes", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))
    }

    @Test
    fun savingWithoutAChangeCancels() {
        val activity = launch()
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        // With no edit, save yields RESULT_CANCELED rather than an unchanged copy, and the screen
        // finishes either way.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(true, activity.isFinishing)
    }
}
