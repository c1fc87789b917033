// Stand-in for RxFFmpeg's runner (io.microshow.rxffmpeg): runs the command line with the
// machine's ffmpeg and reads media information with its ffprobe.
package io.microshow.rxffmpeg

import java.io.File

object RxFFmpegInvoke {
    private var debug = false

    /** Every caller passes null and reads the exit code that runCommand returns. */
    interface IFFmpegListener

    fun getInstance(): RxFFmpegInvoke = this

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** Runs the command until it ends and returns its exit code, 0 on success. */
    fun runCommand(command: Array<String>, listener: IFFmpegListener?): Int = run(command).first

    /** One "<type>stream_duration=<seconds>;" per stream, e.g. "audiostream_duration=5.0;" for audio. */
    fun getMediaInfo(path: String): String {
        val (code, output) = run(arrayOf("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
            "-of", "csv=p=0", path))
        if (code != 0) return ""
        return output.lines().filter { it.isNotBlank() }.joinToString("") {
            val (type, duration) = (it.trim().split(",") + "").take(2)
            "${type}stream_duration=$duration;"
        }
    }

    private fun run(command: Array<String>): Pair<Int, String> {
        val process = ProcessBuilder(*command)
            .redirectInput(File("/dev/null"))
            .redirectError(if (debug) ProcessBuilder.Redirect.INHERIT else ProcessBuilder.Redirect.DISCARD)
            .start()
        val output = process.inputStream.bufferedReader().readText()
        return process.waitFor() to output
    }
}
