// Stand-in for RxFFmpeg's command builder (io.microshow.rxffmpeg): an ffmpeg command line that
// starts with "ffmpeg -y" and is run by RxFFmpegInvoke.
package io.microshow.rxffmpeg

class RxFFmpegCommandList {
    private val args = arrayListOf("ffmpeg", "-y")

    fun append(arg: String): RxFFmpegCommandList {
        args.add(arg)
        return this
    }

    fun build(): Array<String> = args.toTypedArray()

    fun toStr(): String = args.joinToString(" ")
}
