/*
 * Checks what VideoUtils reads from a real clip (size, duration, file size, title, frame rate, a
 * first frame) and what it gives for a file that only has a video's name.
 */
package com.solneto.xbqcore.utils

import com.solneto.testing.clip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun extractVideoInfoReadsSizeDurationAndFrameRateOfTheFile() {
        val video = clip(File(tmp.root, "clip.mp4"), size = "320x240")

        val info = VideoUtils.extractVideoInfo(video.path)
        assertEquals(listOf(320, 240), listOf(info.width, info.height))
        // The duration is allowed to be off by up to 100 ms from two seconds.
        assertEquals(2000.0, info.duration.toDouble(), 100.0)
        assertEquals(video.length(), info.fileSize)
        // The title is the file name without its extension.
        assertEquals("clip", info.title)
        assertEquals("10", info.fps)
        assertEquals(320, VideoUtils.retriveVideoFrameFromVideo(video.path)!!.width)
    }

    @Test
    fun aFileThatIsNotAVideoGivesEmptyInfoAndNoFrame() {
        // Plain text under a .mp4 name: the info falls back to 0*0, zero duration and empty fps,
        // and no frame is returned.
        val file = tmp.newFile("notes.mp4").apply { writeText("not a video") }
        val info = VideoUtils.extractVideoInfo(file.path)
        assertEquals("0*0", info.resolution)
        assertEquals(0L, info.duration)
        assertEquals("", info.fps)
        assertNull(VideoUtils.retriveVideoFrameFromVideo(file.path))
    }
}
