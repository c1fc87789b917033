// Stand-in for RxFFmpeg's command builder (io.microshow.rxffmpeg): the arguments of an ffmpeg
// command line that starts with "ffmpeg -y" and is run by RxFFmpegInvoke.
package io.microshow.rxffmpeg

class RxFFmpegCommandList : ArrayList<String>() {
    init {
        add("ffmpeg")
        add("-y")
    }

    fun append(arg: String): RxFFmpegCommandList {
        add(arg)
        return this
    }

    fun build(): Array<String> = toTypedArray()
}
