package com.solneto.testing

import org.junit.Assert.assertEquals
import java.io.File

/** Runs Debian's ffmpeg on [args], away from the test's standard input, and returns what it printed; a failure fails the test. */
fun ffmpeg(vararg args: String): String {
    val process = ProcessBuilder(listOf("ffmpeg", "-hide_banner", "-nostdin", "-y") + args).redirectErrorStream(true).start()
    val out = process.inputStream.bufferedReader().readText()
    assertEquals(out, 0, process.waitFor())
    return out
}

/** A test-pattern video in [file], 10 frames a second, H.264 unless told otherwise, with a 1 kHz tone unless [sound] is false. */
fun clip(file: File, seconds: Int = 2, size: String = "160x120", sound: Boolean = true, format: String = "mp4", codec: String = "libx264"): File {
    val audio = if (sound) arrayOf("-f", "lavfi", "-i", "sine=frequency=1000:duration=$seconds", "-c:a", "aac") else arrayOf()
    ffmpeg("-f", "lavfi", "-i", "testsrc=size=$size:rate=10:duration=$seconds", *audio, "-c:v", codec, "-shortest", "-f", format, file.path)
    return file
}
