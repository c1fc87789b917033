/*
 * Fills the app's LocalVideo folder with clips made by the clip helper and opens MainActivity on
 * the local videos tab. Each test checks that importing, renaming, copying, deleting, playing,
 * exporting or editing changes both the listed rows and the files in that folder. setUp starts
 * XbqServer on the port of the configured base URL, registers and logs in a user, caches the
 * login, and grants overlay and storage access. openTab waits for an expected row count, and row
 * lays the list out so view holders exist; tests call both again after each action. After each
 * test, thumbnail work is awaited and the server is stopped.
 */
package com.solneto.screencapture.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.solneto.screencapture.R
import com.solneto.screencapture.ui.viewholder.LocalVideoViewHolder
import com.solneto.testing.awaitThumbnails
import com.solneto.testing.clip
import com.solneto.testing.latestToast
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.ui.CommonProductActivity
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqserver.XbqServer
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File

/** The local videos tab as MainActivity shows it, logged in, on videos made with ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class LocalVideosTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: XbqServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val folder get() = PathUtils.getPackageDir("LocalVideo")

    @Before
    fun setUp() {
        // The server must listen on the port the HTTP client already targets, so the port is taken
        // from the base URL.
        server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
        val api = HttpUtils.getService(CommonApiService::class.java)
        api.register(RegisterUserDto("dave", "pw"))
        // Caching the login response's data together with the name and password makes the screens
        // treat the user as logged in.
        CacheUtils.setLoginData(api.login(RegisterUserDto("dave", "pw")).data)
        CacheUtils.setUserNamePassword("dave", "pw")
        ShadowSettings.setCanDrawOverlays(true) // else the record tab asks for it first and gets the pick
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun awaitRowThumbnails() = awaitThumbnails()

    @After
    fun stopServer() = server.stop()

    /** MainActivity on its third tab, once the folder's videos are listed. */
    private fun openTab(rows: Int): Pair<MainActivity, LocalVideosFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 selects the third tab.
        main.navigationController.setSelect(2)
        val fragment = main.localVideosFragment as LocalVideosFragment
        // The list fills after setup, so the row count is polled rather than read once.
        waitUntil { fragment.dataSourceTyped.size == rows }
        return main to fragment
    }

    private fun row(fragment: LocalVideosFragment, index: Int): LocalVideoViewHolder {
        val list = fragment.viewBinding.recyclerview
        // Runs pending main-thread work, then measures and lays out the list at a fixed 1080 by
        // 1920 so the holder at index exists. Without layout, findViewHolderForAdapterPosition
        // returns null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(index) as LocalVideoViewHolder
    }

    @Test
    fun importedVideoIsListedOnTopAndItsNewTitleIsKeptAfterAReload() {
        clip(File(folder, "old.mp4"))
        val (main, fragment) = openTab(1)
        fragment.viewBinding.titlebar.menu.performIdentifierAction(R.id.menu_import, 0)
        // Import opens the picker for a result. The picker is built from that intent and answered
        // with a 320x240 clip as its system pick, and its own result is then handed back to
        // MainActivity.
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        val systemPick = shadowOf(picker).nextStartedActivityForResult.intent
        shadowOf(picker).receiveResult(systemPick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip(tmp.newFile("new.mp4"), size = "320x240"))))
        shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil { fragment.dataSourceTyped.size == 2 }
        val top = row(fragment, 0).viewBinding
        // Resolution is shown as width*height, and duration as minutes and seconds.
        assertEquals("320*240", top.tvResolution.text.toString())
        assertEquals("00:02", top.tvDuration.text.toString())
        // The import put the picked file into the folder, which now holds two videos.
        assertEquals(2, folder.listFiles()!!.size)

        row(fragment, 0).ivRemark.performClick()
        // The rename dialog's custom frame holds the title EditText as its first child.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<android.widget.FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("My clip")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("My clip", row(fragment, 0).viewBinding.tvTitle.text.toString())
        // A fresh MainActivity reloads the tab from the folder. Titles are sorted because only the
        // kept rename is asserted, not the reloaded order.
        val (_, reloaded) = openTab(2)
        assertEquals(listOf("My clip", "old"), (0..1).map { row(reloaded, it).viewBinding.tvTitle.text.toString() }.sorted())
    }

    @Test
    fun copyAndDeleteChangeTheListAndTheFolder() {
        clip(File(folder, "a.mp4"))
        val (_, fragment) = openTab(1)
        // Copy inserts the new file at the top. The original therefore moves to index 1, and it is
        // the original that is deleted.
        row(fragment, 0).ivCopy.performClick()
        assertEquals(2, fragment.dataSourceTyped.size)
        assertEquals(2, folder.listFiles()!!.size)
        val copy = fragment.dataSourceTyped[0].filePath
        row(fragment, 1).ivDelete.performClick()
        assertEquals(listOf(copy), fragment.dataSourceTyped.map { it.filePath })
        // On disk, too, only the copy remains.
        assertEquals(listOf(File(copy)), folder.listFiles()!!.toList())
    }

    @Test
    fun tappingAVideoPlaysItAndAMissingFileIsRefused() {
        val video = clip(File(folder, "a.mp4"))
        val (_, fragment) = openTab(1)
        val image = row(fragment, 0).ivVideoImage
        image.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        assertEquals(video.path, intent.getStringExtra("videoPath"))

        // Once the file is removed, the same tap shows a missing-file toast and starts no
        // activity.
        video.delete()
        image.performClick()
        assertEquals("视频文件不存在", latestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun exportAsANonVipUserOpensThePurchaseScreen() {
        clip(File(folder, "a.mp4"))
        val (_, fragment) = openTab(1)
        // The cached user has no VIP, so export opens the purchase screen instead of exporting.
        row(fragment, 0).ivExport.performClick()
        assertEquals(CommonProductActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEditSavedInTheEditScreenReplacesTheRow() {
        val original = clip(File(folder, "a.mp4"))
        val (main, fragment) = openTab(1)
        row(fragment, 0).ivEdit.performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(VideoEditActivity::class.java, request).setup().get()
        // Mute asks for confirmation. Confirming runs an edit whose output path replaces
        // currentVideoPath, so that change is polled for.
        edit.viewBinding.btnMute.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { edit.viewModel.currentVideoPath.value != original.path }
        // Saving ends the edit screen with a result, which is handed to MainActivity as the answer
        // to its edit request.
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        shadowOf(main).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitUntil { fragment.dataSourceTyped[0].filePath != original.path }
        val edited = File(fragment.dataSourceTyped.single().filePath)
        // The edited file replaces the original: the folder holds only it, and after muting it has
        // no audio track.
        assertEquals(listOf(edited), folder.listFiles()!!.toList())
        assertEquals(null, MediaMetadataRetriever().apply { setDataSource(edited.path) }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))
    }
}
