/*
 * Stores two recordings through the DAO built by ScreenCaptureDatabase.init, then checks that
 * findAll lists them newest first and that findByVideoPath returns every saved field plus a
 * thumbnail path. It also checks that delete removes exactly that one row. Every DAO call goes
 * through onDbThread, which runs it on a fresh single-thread executor and blocks for its result.
 */
package com.solneto.screencapture.database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ScreenCaptureDatabaseTest {
    /** Room refuses the main thread, as the app's callers run on AppExecutors' database thread */
    private fun <T> onDbThread(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Builds a record whose title is the path after its last slash, so "/videos/a.mp4" gives
     * "a.mp4". The other fields are fixed values that the read-back compares one by one.
     */
    private fun record(path: String, createTime: Long) = ScreenRecordBean().apply {
        title = path.substringAfterLast('/'); filePath = path; this.createTime = createTime
        fileSize = 1024; duration = 3000; width = 720; height = 1280; orientation = 1; quality = 2; enableVoice = true
    }

    @Test
    fun recordsInsertedAreReadBackNewestFirstByPathAndDeleted() {
        ScreenCaptureDatabase.init(RuntimeEnvironment.getApplication())
        val dao = ScreenCaptureDatabase.instance().screenRecordDao()
        val first = record("/videos/a.mp4", 1000)
        val second = record("/videos/b.mp4", 2000)
        onDbThread {
            // insert returns the new row id as a Long. Storing it on the bean lets the id
            // comparison and the later delete match the stored row.
            first.id = dao.insert(first).toInt()
            second.id = dao.insert(second).toInt()
        }

        assertEquals(listOf("/videos/b.mp4", "/videos/a.mp4"), onDbThread { dao.findAll() }.map { it.filePath })
        val found = onDbThread { dao.findByVideoPath("/videos/a.mp4") }
        assertEquals(listOf<Any>(first.id, "a.mp4", 1024L, 3000L, 1000L, 720, 1280, 1, 2, true),
            listOf<Any>(found.id, found.title, found.fileSize, found.duration, found.createTime,
                found.width, found.height, found.orientation, found.quality, found.enableVoice))
        // The returned thumbnail path is the video path with "_thumb.jpg" appended.
        assertEquals("/videos/a.mp4_thumb.jpg", found.thumbPath)

        assertEquals(1, onDbThread { dao.delete(found) })
        assertEquals(listOf(second.id), onDbThread { dao.findAll() }.map { it.id })
        assertNull(onDbThread { dao.findByVideoPath("/videos/a.mp4") })
    }
}
