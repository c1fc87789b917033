/*
 * Tests the works tab of the main screen across its three pager pages: recordings, screenshots and
 * GIFs. Setup logs a user in through a short-lived local server and grants storage. Helpers then
 * insert recordings into the database off the test thread, open the tab on a chosen page, and lay
 * out lists so their view holders exist. Tests act on rows through their buttons and dialogs, and
 * check both the list and the files or database rows behind it. They also turn the pager away and
 * back to check that each page rebuilds its list correctly.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.Permission
import com.solneto.screencapture.R
import com.solneto.screencapture.ui.viewholder.VideoRecordViewHolder
import com.solneto.screencapture.database.ScreenCaptureDatabase
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.event.NewGifEvent
import com.solneto.testing.awaitThumbnails
import com.solneto.testing.clip
import com.solneto.testing.ffmpeg
import com.solneto.testing.latestToast
import com.solneto.testing.waitUntil
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.ui.CommonProductActivity
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqserver.XbqServer
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.thread

/** The works tab of the main screen: my recordings, screenshots and GIFs, and playing a recording. */
@RunWith(RobolectricTestRunner::class)
class WorksTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks ScreenCaptureDatabase.instance() for the DAO again instead of
     * caching one.
     */
    private val dao get() = ScreenCaptureDatabase.instance().screenRecordDao()

    @Before
    fun logIn() {
        // The server runs on the port of the app's base URL only for the register and login calls,
        // and both the login data and the credentials are cached.
        val server = XbqServer.start(Uri.parse(HttpUtils.getBaseUrl()).port)
        val api = HttpUtils.getService(CommonApiService::class.java)
        api.register(RegisterUserDto("works", "pw"))
        CacheUtils.setLoginData(api.login(RegisterUserDto("works", "pw")).data)
        CacheUtils.setUserNamePassword("works", "pw")
        server.stop()
        shadowOf(app).grantPermissions(*Permission.Group.STORAGE)
    }

    @After
    fun awaitRowThumbnails() = awaitThumbnails()

    /**
     * The query runs on a new thread and join() waits for it, so DAO calls never run on the test's
     * own thread. The !! fails the test if the query returned null.
     */
    private fun <T> db(query: () -> T): T {
        var result: T? = null
        thread { result = query() }.join()
        return result!!
    }

    private fun record(title: String, width: Int, height: Int) = ScreenRecordBean().apply {
        val file = PathUtils.newPackageDirFile("video_record", ".mp4")
        // The file is written into the package's video_record folder at the given size, for
        // example "180x320", and lasts 1 s.
        clip(file, 1, "${width}x$height")
        this.title = title
        filePath = file.path
        fileSize = file.length()
        this.width = width
        this.height = height
        duration = 1000
        createTime = System.currentTimeMillis()
        // The database assigns the row's id on insert, and that id is stored back on this bean so
        // the test can look it up later.
        id = db { dao.insert(this) }.toInt()
    }

    /** The main screen on its works tab, turned to [page]. */
    private inline fun <reified F> worksPage(page: Int): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting index 1 of the bottom navigation opens the works tab. Idling commits the
        // fragment so the single VideoWorksFragment can be found.
        main.navigationController.setSelect(1)
        shadowOf(Looper.getMainLooper()).idle()
        val works = main.supportFragmentManager.fragments.filterIsInstance<VideoWorksFragment>().single()
        // The pager page is set and the looper idled, so exactly one child fragment of type F
        // exists when single() runs.
        works.viewBinding.viewPager.currentItem = page
        shadowOf(Looper.getMainLooper()).idle()
        return works.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun RecyclerView.record(index: Int) = row(index) as VideoRecordViewHolder

    private fun RecyclerView.row(index: Int): RecyclerView.ViewHolder {
        // An exact 1080x1920 measure and layout makes the RecyclerView bind the visible rows. The
        // !! fails if the position is still not laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(index)!!
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the positive button runs the deletion or rename that the click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myRecordingsListNewestFirstRenameCopyAndDelete() {
        val old = record("old", 180, 320)
        // The row inserted later has the newer createTime and must be listed first.
        val new = record("new", 320, 180)
        val page = worksPage<MyRecordVideosFragment>(0)
        waitUntil { page.dataSourceTyped.size == 2 }
        val list = page.viewBinding.recyclerview
        assertEquals("new", list.record(0).viewBinding.tvTitle.text)
        waitUntil { File(old.thumbPath).exists() } // the rows' thumbnails

        // Row 1 is "old", and its rename dialog holds one EditText as the first child of the
        // custom panel.
        list.record(1).ivRemark.performClick()
        val custom = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!
        (custom.getChildAt(0) as EditText).setText("renamed")
        confirm()
        waitUntil { list.record(1).viewBinding.tvTitle.text == "renamed" }
        assertEquals("renamed", db { dao.findById(old.id.toLong()) }.title)

        // Copying "new" from row 0 adds a third row on top, and the first row findAll returns is
        // the copy, which gets the "-副本" suffix on its title.
        list.record(0).ivCopy.performClick()
        waitUntil { page.dataSourceTyped.size == 3 }
        val copy = db { dao.findAll() }.first()
        assertEquals("new-副本", copy.title)
        assertEquals(copy.title, list.record(0).viewBinding.tvTitle.text)
        // The copy is a separate file of the same length.
        assertTrue(File(copy.filePath).length() == File(new.filePath).length() && copy.filePath != new.filePath)

        // After the copy, the rows run copy, new, old, so row 2 is "old", and deleting it removes
        // both its video and its thumbnail.
        list.record(2).ivDelete.performClick()
        confirm()
        waitUntil { page.dataSourceTyped.size == 2 }
        assertFalse(File(old.filePath).exists() || File(old.thumbPath).exists())
        assertEquals(listOf(copy.id, new.id), db { dao.findAll() }.map { it.id })

        // the pager drops the page's view two pages away and makes it again on the way back
        val loaded = page.viewModel.loadRecordVideosLiveData.value
        val pager = (page.parentFragment as VideoWorksFragment).viewBinding.viewPager
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        pager.setCurrentItem(0, false)
        // Returning to page 0 reloads the list, and the !== check waits for a new live-data value
        // rather than the one held before the turn.
        waitUntil { page.viewModel.loadRecordVideosLiveData.value !== loaded }
        assertEquals(listOf(copy.id, new.id), page.dataSourceTyped.map { it.id })
    }

    @Test
    fun exportAsNonVipUserOpensThePurchaseScreen() {
        record("clip", 320, 180)
        val page = worksPage<MyRecordVideosFragment>(0)
        waitUntil { page.dataSourceTyped.size == 1 }
        // A user without VIP who taps export is sent to the purchase screen instead of getting a
        // file.
        page.viewBinding.recyclerview.record(0).ivExport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommonProductActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingARecordingPlaysItAndAMissingFileIsRefused() {
        val clip = record("clip", 320, 180)
        val page = worksPage<MyRecordVideosFragment>(0)
        waitUntil { page.dataSourceTyped.size == 1 }
        val image = page.viewBinding.recyclerview.record(0).ivVideoImage
        image.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
        // The player opens in landscape and shows the recording's title.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        assertEquals("clip", player.viewBinding.tvTitle.text)
        val toolbar = player.viewBinding.toolbar.visibility
        player.viewBinding.playerView.performClick()
        // Tapping the player view toggles the toolbar's visibility.
        assertTrue(toolbar != player.viewBinding.toolbar.visibility)
        player.viewBinding.ivBackIcon.performClick()
        assertTrue(player.isFinishing)

        File(clip.filePath).delete()
        // Earlier started activities are cleared, so the null check below sees only what the
        // second tap started.
        shadowOf(app).clearNextStartedActivities()
        image.performClick()
        assertEquals("视频文件不存在", latestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun screenshotsOpenInTheEditorAndLongPressDeletes() {
        val shots = listOf("a", "b").map { File(PathUtils.getPackageDir("screenshot"), "$it.jpg") }
        // Setting lastModified to 1000 ms for a and 2000 ms for b makes b the newer file, so the
        // page lists b first.
        shots.forEachIndexed { i, shot -> ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=90x160", "-frames:v", "1", shot.path); shot.setLastModified(1000L * (i + 1)) }
        val page = worksPage<ScreenshotFragment>(1)
        waitUntil { page.datasourceTyped.size == 2 }
        assertEquals(shots.reversed(), page.datasourceTyped.toList())
        val list = page.viewBinding.recyclerview

        val refreshed = ArrayList<Int>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Overriding the payload form catches every item-changed notification, and only its
            // start position is recorded.
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { refreshed.add(start) }
        })
        list.row(0).itemView.performClick()
        val request = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(EditImageActivity::class.java.name, request.component!!.className)
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, request).setup().get()
        (editor.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), refreshed) // told by the editor's broadcast
        shadowOf(page.requireActivity()).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        // Delivering the editor's OK result refreshes row 0 a second time.
        assertEquals(listOf(0, 0), refreshed)

        // Row 1 is the older screenshot, a, so deleting it leaves only b.
        list.row(1).itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llDelete)!!.performClick()
        confirm()
        assertFalse(shots[0].exists())
        assertEquals(listOf(shots[1]), page.datasourceTyped.toList())
    }

    @Test
    fun gifListShowsANewGifOnTopAndATapOffersSharingToVipsOnlyAndDeletes() {
        val gifs = listOf("1", "2").map { File(PathUtils.getPackageDir("gif"), "$it.gif") }
        ffmpeg("-f", "lavfi", "-i", "color=c=red:s=40x40:d=0.2", gifs[0].path)
        val page = worksPage<GifListFragment>(2)
        waitUntil { page.datasourceTyped.size == 1 }
        ffmpeg("-f", "lavfi", "-i", "color=c=green:s=40x40:d=0.2", gifs[1].path)
        // Posting NewGifEvent adds the second GIF to the top of the list without a reload, once
        // the main looper runs.
        EventBus.getDefault().post(NewGifEvent(gifs[1]))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(gifs.reversed(), page.datasourceTyped.toList())
        // back from the first page, whose turn dropped this page's view
        val pager = (page.parentFragment as VideoWorksFragment).viewBinding.viewPager
        // The pager is turned to page 0 and back to 2, idling after each turn, and the rebuilt
        // list must keep the same order.
        listOf(0, 2).forEach { pager.setCurrentItem(it, false); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(gifs.reversed(), page.datasourceTyped.toList())

        page.viewBinding.recyclerview.row(0).itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.llShare)!!.performClick()
        // Sharing from the sheet sends a non-VIP user to the purchase screen.
        assertEquals(CommonProductActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        sheet.findViewById<View>(R.id.llDelete)!!.performClick()
        confirm()
        // Row 0 is the newer GIF, gifs[1], so deleting it leaves gifs[0] as the only file.
        assertFalse(gifs[1].exists())
        assertEquals(listOf(gifs[0]), page.datasourceTyped.toList())
    }
}
