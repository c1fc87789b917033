/*
 * Runs ffmpeg editing jobs on media files through the RxFFmpeg library: trimming, image
 * watermarks, GIF export, reversing, burning in subtitles, speed changes, swapping or mixing
 * audio, TS conversion and thumbnails. Most methods build one RxFFmpegCommandList argument by
 * argument, log it, run it on the shared RxFFmpegInvoke instance and return true only when
 * ffmpeg's exit code is 0. Exceptions thrown by the run are logged and turned into false. The
 * object keeps no state of its own, so its methods can be called in any order. Only the palette
 * GIF export runs two commands in sequence, and only changeSpeed probes the input before it builds
 * its command.
 */
package com.solneto.screencapture.utils

import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.LogUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.util.UUID

/**
 * Description: 视频剪辑工具类
 */
object VideoEditorUtils {

    /**
     * 剪视频
     * @param startSecond 单位S
     * @param endSecond 单位S
     * @param videoPath 原视频
     * @param outVideoPath 输出剪后的视频
     * @return
     */
    fun cutVideo(startSecond: Int, endSecond: Int, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The -t option takes a length, not an end time, so it is given end minus start:
        // startSecond 5 and endSecond 12 give "-ss 5 -t 7". Both codecs are copied, so nothing is
        // re-encoded and the cut is fast. Because of that, the output can only begin where the
        // copied stream allows, which is usually a keyframe.
        commandList.append("-i").append(videoPath)
            .append("-ss").append(startSecond.toString())
            .append("-t").append((endSecond - startSecond).toString())
            .append("-vcodec").append("copy")
            .append("-acodec").append("copy")
            .append(outVideoPath)
        LogUtils.d("cutVideo， cmd: " + commandList.toStr())

        try {
            // runCommand hands back ffmpeg's integer exit code once the run has finished. No
            // listener is passed, so this returned code is the only report of the outcome.
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun cutVideo(startMs: Long, endMs: Long, videoPath: String, outVideoPath: String): Boolean {
        // Splits the millisecond offset into the HH:MM:SS.mmm form that ffmpeg accepts. For
        // example, startMs 3723456 is 3723 whole seconds, which gives hours 1, minutes 123/60 = 2,
        // seconds 3723%60 = 3 and a remainder of 456 ms, so the result is "01:02:03.456".
        val startH = String.format("%02d", startMs / 1000 / 3600)
        val startM = String.format("%02d", startMs / 1000 % 3600 / 60)
        val startS = String.format("%02d", startMs / 1000 % 60)
        val startMS = String.format("%03d", startMs % 1000)
        val startFormat = "$startH:$startM:$startS.$startMS"

        // The duration goes through the same formatting. For example, startMs 1500 and endMs 5000
        // give 3500, which becomes "00:00:03.500". The caller must pass endMs >= startMs, or the
        // fields come out negative.
        val duriation = endMs - startMs
        val durationH = String.format("%02d", duriation / 1000 / 3600)
        val durationM = String.format("%02d", duriation / 1000 % 3600 / 60)
        val durationS = String.format("%02d", duriation / 1000 % 60)
        val durationMS = String.format("%03d", duriation % 1000)
        val duriationFormat = "$durationH:$durationM:$durationS.$durationMS"

        val commandList = RxFFmpegCommandList()
        // This is the same stream-copy cut as the Int overload, but the timestamps keep
        // millisecond precision.
        commandList.append("-i").append(videoPath)
            .append("-ss").append(startFormat)
            .append("-t").append(duriationFormat)
            .append("-vcodec").append("copy")
            .append("-acodec").append("copy")
            .append(outVideoPath)

        LogUtils.d("cutVideo， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 添加图片水印
     * @param imagePath
     * @param videoPath
     * @param outVideoPath
     * @return 添加图片后的视频
     */
    fun addImageWatermark(imagePath: String, xpos: Int, ypos: Int, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Input 0 is the video and input 1 is the image. The overlay filter places the image's
        // top-left corner at xpos:ypos pixels from the video's top-left corner. Because a filter
        // is applied, the video is re-encoded.
        commandList.append("-i").append(videoPath)
            .append("-i").append(imagePath)
            .append("-filter_complex").append("overlay=$xpos:$ypos")
            .append(outVideoPath)

        LogUtils.d("addImageWatermark， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun addImageWatermark(imagePath: String, pos: String, videoPath: String, outVideoPath: String): Boolean {
        // If pos matches none of the cases below, x and y keep "0" and the image is placed as for
        // left_top.
        var x = "0"
        var y = "0"
        // W and H are the video's size and w and h are the image's size, and overlay evaluates
        // these names itself. For example, with a 1920x1080 video and a 200x100 image,
        // right_bottom resolves to 1720:980 and center resolves to 860:490.
        when (pos) {
            "left_top" -> {
                x = "0"
                y = "0"
            }
            "left_bottom" -> {
                x = "0"
                y = "H-h"
            }
            "right_top" -> {
                x = "W-w"
                y = "0"
            }
            "right_bottom" -> {
                x = "W-w"
                y = "H-h"
            }
            "center" -> {
                x = "(W-w)/2"
                y = "(H-h)/2"
            }
        }

        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(videoPath)
            .append("-i").append(imagePath)
            .append("-filter_complex").append("overlay=$x:$y")
            .append(outVideoPath)

        LogUtils.d("addImageWatermark， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 生成gif
     * @param videoPath
     * @param outGifPath
     * @return
     */
    fun convertToGif(videoPath: String, outGifPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The whole video is converted, and the GIF output format is chosen from the extension of
        // outGifPath.
        commandList.append("-i").append(videoPath)
            .append("-pix_fmt").append("rgb24")
            .append(outGifPath)

        LogUtils.d("convertToGif， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 生成gif
     * @param videoPath
     * @param startMs
     * @param endMs
     * @param outGifPath
     * @return
     */
    fun convertToGif(startMs: Long, endMs: Long, videoPath: String, outGifPath: String): Boolean {
        val startH = String.format("%02d", startMs / 1000 / 3600)
        val startM = String.format("%02d", startMs / 1000 % 3600 / 60)
        val startS = String.format("%02d", startMs / 1000 % 60)
        val startMS = String.format("%03d", startMs % 1000)
        val startFormat = "$startH:$startM:$startS.$startMS"

        val duriation = endMs - startMs
        val durationH = String.format("%02d", duriation / 1000 / 3600)
        val durationM = String.format("%02d", duriation / 1000 % 3600 / 60)
        val durationS = String.format("%02d", duriation / 1000 % 60)
        val durationMS = String.format("%03d", duriation % 1000)
        val duriationFormat = "$durationH:$durationM:$durationS.$durationMS"

        val commandList = RxFFmpegCommandList()
        // Here -ss and -t come after -i, so they act as output options. The millisecond strings
        // are built in the same way as in the Long cutVideo.
        commandList.append("-i").append(videoPath)
            .append("-ss").append(startFormat)
            .append("-t").append(duriationFormat)
            .append("-pix_fmt").append("rgb24")
            .append(outGifPath)

        LogUtils.d("convertToGif， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 生成gif，先生成调色板，再用调色板生成gif
     * @param videoPath
     * @param startMs
     * @param endMs
     * @param outGifPath
     * @return
     */
    fun convertToGif(startMs: Long, endMs: Long, tmpPalettePath:String, videoPath: String, outGifPath: String): Boolean {
        val startH = String.format("%02d", startMs / 1000 / 3600)
        val startM = String.format("%02d", startMs / 1000 % 3600 / 60)
        val startS = String.format("%02d", startMs / 1000 % 60)
        val startMS = String.format("%03d", startMs % 1000)
        val startFormat = "$startH:$startM:$startS.$startMS"

        val duriation = endMs - startMs
        val durationH = String.format("%02d", duriation / 1000 / 3600)
        val durationM = String.format("%02d", duriation / 1000 % 3600 / 60)
        val durationS = String.format("%02d", duriation / 1000 % 60)
        val durationMS = String.format("%03d", duriation % 1000)
        val duriationFormat = "$durationH:$durationM:$durationS.$durationMS"

        // Both passes use this one filter chain: 10 frames per second, scaled to 144 pixels high,
        // with width -1 keeping the aspect ratio, using Lanczos scaling. Sharing it means the
        // palette is built from exactly the frames it will later be applied to.
        val gifFilter = "fps=10,scale=-1:144:flags=lanczos"

        val palettegen = "$gifFilter,palettegen"

        val commandList = RxFFmpegCommandList()
        // The first pass puts -ss and -t before -i, so they seek in the input. palettegen then
        // writes a single palette image to tmpPalettePath.
        commandList.append("-ss").append(startFormat)
                .append("-t").append(duriationFormat)
                .append("-i").append(videoPath)
                .append("-vf").append(palettegen)
                .append(tmpPalettePath)

        LogUtils.d("convertToGif generate palette， cmd: " + commandList.toStr())

        // The filtered video is labelled [x], and [1:v] is the second input, which is the palette
        // file written by the first pass. paletteuse maps each frame onto that palette.
        val paletteuse = "$gifFilter[x];[x][1:v]paletteuse"

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            // The second pass runs only if the palette pass succeeded. It reads tmpPalettePath, so
            // the order of the two commands matters. This method does not remove the palette file.
            if(result == 0) {
                val commandList = RxFFmpegCommandList()
                commandList.append("-ss").append(startFormat)
                        .append("-t").append(duriationFormat)
                        .append("-i").append(videoPath)
                        .append("-i").append(tmpPalettePath)
                        .append("-filter_complex").append(paletteuse)
                        .append(outGifPath)

                LogUtils.d("convertToGif， cmd: " + commandList.toStr())

                val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
                return result == 0
            }
        } catch (e: Exception) {
            LogUtils.e(e)

            return false
        }
        // This is reached when the palette pass returned a nonzero code, so no GIF is produced.
        return false
    }

    /**
     * 反转视频（无音频）
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun reverseVideoWithRemoveAudio(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The reverse filter plays the frames backwards. Only the labelled video output [v] is
        // mapped, so no audio stream reaches the output. The superfast preset trades file size for
        // encoding speed.
        commandList.append("-i").append(videoPath)
                .append("-filter_complex").append("[0:v]reverse[v]")
                .append("-map").append("[v]")
                .append("-preset").append("superfast")
                .append(outVideoPath)

        LogUtils.d("reverseVideoWithRemoveAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 反转视频
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun reverseOnlyVideo(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Only the video is filtered. Any audio stream that ffmpeg selects by default is kept in
        // its original forward order.
        commandList.append("-i").append(videoPath)
                .append("-vf").append("reverse")
                .append(outVideoPath)

        LogUtils.d("reverseOnlyVideo， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 反转音频
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun reverseOnlyAudio(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The -map 0 option keeps every stream of the input. Video is copied without re-encoding,
        // and areverse plays the audio backwards.
        commandList.append("-i").append(videoPath)
                .append("-map").append("0")
                .append("-c:v").append("copy")
                .append("-af").append("areverse")
                .append(outVideoPath)

        LogUtils.d("reverseOnlyAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun reverseVideoAndAudio(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Video and audio are both reversed, so they stay in step with each other.
        commandList.append("-i").append(videoPath)
                .append("-vf").append("reverse")
                .append("-af").append("areverse")
                .append("-preset").append("superfast")
                .append(outVideoPath)

        LogUtils.d("reverseVideoAndAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 添加字幕
     * @param srtPath
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun addSrtSubtitles(srtPath: String, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The subtitles filter burns the SRT text into the frames, so the whole video is
        // re-encoded. The path is placed into the filter string unescaped, so it must not contain
        // filter syntax characters such as colons, commas or quotes.
        commandList.append("-i").append(videoPath)
            .append("-vf").append("subtitles=$srtPath")
            .append(outVideoPath)

        LogUtils.d("addSrtSubtitles， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 添加字幕
     * @param assPath
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun addAssSubtitles(assPath: String, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Uses the ass filter, which renders the file's own ASS styling into the frames. The same
        // unescaped-path rule applies here as for the SRT version.
        commandList.append("-i").append(videoPath)
                .append("-vf").append("ass=$assPath")
                .append(outVideoPath)

        LogUtils.d("addAssSubtitles， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 过滤器 添加字幕
     * @param zimuList
     * @param fontColor
     * @param tmpDir 存放字幕文本临时文件的目录
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun addDrawText(zimuList: MutableList<ZiMu>, fontColor: String, tmpDir: File, videoPath: String, outVideoPath: String): Boolean {

        // A fresh random prefix keeps this call's text files from colliding with those of other
        // calls that share tmpDir. The files are not deleted here.
        val tmpFileName = UUID.randomUUID().toString()

        val drawTextFilter = StringBuffer()
        // Each subtitle's text is written to its own file, named for example <prefix>_0.txt and
        // <prefix>_1.txt. The drawtext filter then reads the text through textfile, so the content
        // never has to be escaped inside the filter string.
        zimuList.forEachIndexed { index, zimu ->
            val tmpFile = File(tmpDir, "${tmpFileName}_${index}.txt")
            FileUtils.writeString(tmpFile, zimu.content)
            // Each entry is centred horizontally and placed at the bottom edge, and is shown only
            // between its start and end. The Long division truncates to whole seconds, so startMs
            // 1500 and endMs 4200 give between(t,1,4).
            drawTextFilter.append("drawtext=:textfile=${tmpFile.absolutePath}" +
                    ":x=(w-tw)/2:y=h-th:fontcolor=darko" +
                    "range:fontsize=30:enable='between(t,${zimu.startMs / 1000},${zimu.endMs / 1000})',")
        }

        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(videoPath)
                .append("-filter_complex").append(drawTextFilter.removeSuffix(",").toString())
                .append(outVideoPath)

        LogUtils.d("addAssSubtitles， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 将srt字幕转ass字幕
     * @param srtPath
     * @param assPath
     * @return
     */
    fun convertSrtToASS(srtPath: String, assPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // No options are given, so ffmpeg chooses the subtitle format from the extensions of the
        // two paths.
        commandList.append("-i").append(srtPath)
                .append(assPath)

        LogUtils.d("convertSrtToASS， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 2倍加速
     * audio + video
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun doubleSpeedUp(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // setpts=0.5*PTS halves every video timestamp and atempo=2.0 doubles the audio tempo, so a
        // 10 s clip becomes 5 s. The input must have an audio stream, because [0:a] is referenced.
        commandList.append("-i").append(videoPath)
                .append("-filter_complex").append("[0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0[a]")
                .append("-map").append("[v]")
                .append("-map").append("[a]")
                .append(outVideoPath)

        LogUtils.d("doubleSpeedUp， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 改变播放速度，视频有音频时音频一起变速
     * @param rate
     * @param videoPath
     * @param outVideoPath
     */
    fun changeSpeed(rate: Float, videoPath: String, outVideoPath: String): Boolean {
        // The media info string is requested before the command is built. This call sits outside
        // the try block below.
        val mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(videoPath)
        LogUtils.d(mediaInfo)
        // A stream is treated as audio-bearing only when the info text contains the marker
        // audiostream_duration.
        val hasAudio = mediaInfo.contains("audiostream_duration")

        val commandList = RxFFmpegCommandList()
        // The audio branch references [0:a]. That label would make the filter graph fail on a
        // silent input, so silent inputs get the video-only graph instead.
        if (hasAudio) {
            // Dividing the timestamps by rate speeds the video up by that factor, and atempo
            // changes the audio tempo to match. For example, rate 1.5f gives setpts=PTS/1.5 and
            // atempo=1.5, which turns a 9 s clip into 6 s.
            commandList.append("-i").append(videoPath)
                    .append("-filter_complex").append("[0:v]setpts=PTS/$rate[v];[0:a]atempo=$rate[a]")
                    .append("-map").append("[v]")
                    .append("-map").append("[a]")
                    .append(outVideoPath)
        } else {
            commandList.append("-i").append(videoPath)
                    .append("-filter_complex").append("[0:v]setpts=PTS/$rate[v]")
                    .append("-map").append("[v]")
                    .append(outVideoPath)
        }

        LogUtils.d("doubleSpeedUp， cmd: " + commandList.toStr())

        // This method catches Throwable, not just Exception, so errors thrown by the run are also
        // logged and reported as false.
        return try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            result == 0
        } catch (e: Throwable) {
            LogUtils.e(e)
            false
        }
    }

    /**
     * 2倍减速
     * audio + video
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun doubleSpeedDown(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The timestamps are doubled and the audio tempo is halved, so a 5 s clip becomes 10 s.
        // The input must have an audio stream.
        commandList.append("-i").append(videoPath)
            .append("-filter_complex").append("[0:v]setpts=2*PTS[v];[0:a]atempo=0.5[a]")
            .append("-map").append("[v]")
            .append("-map").append("[a]")
            .append(outVideoPath)

        LogUtils.d("doubleSpeedDown， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 改变视频播放速度
     * @param rate 0.25 0.5 2 4
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun changeVideoSpeed(rate: Float, videoPath: String, outVideoPath: String): Boolean {
        // A rate outside 0.25 to 4 is rejected before ffmpeg runs. For example, 0.2 returns false
        // straight away.
        if (rate < 0.25 || rate > 4) {
            LogUtils.d("参数rate的值超出取值范围")
            return false
        }
        val commandList = RxFFmpegCommandList()
        // The -an option drops audio, so only the video timing changes. Rate 4 gives
        // setpts=PTS/4.0, which makes a 20 s clip 5 s long.
        commandList.append("-i").append(videoPath)
            .append("-an")
            .append("-filter:v").append("setpts=PTS/$rate")
            .append(outVideoPath)

        LogUtils.d("changeVideoSpeed， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 改变音频播放速度
     * @param rate 0.5~2
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun changeAudioSpeed(rate: Float, videoPath: String, outVideoPath: String): Boolean {
        // A rate outside 0.5 to 2 returns false without running ffmpeg.
        if (rate < 0.5 || rate > 2) {
            LogUtils.d("参数rate的值超出取值范围")
            return false
        }
        val commandList = RxFFmpegCommandList()
        // The -vn option drops video, so the output holds only the re-timed audio.
        commandList.append("-i").append(videoPath)
            .append("-filter:a").append("atempo=$rate")
            .append("-vn")
            .append(outVideoPath)

        LogUtils.d("changeAudioSpeed， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 提取视频中的音频
     * @param videoPath
     * @param outMp3Path
     * @return
     */
    fun retriveAudioToMp3(videoPath: String, outMp3Path: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The video is dropped with -vn, and the audio is encoded with the LAME MP3 encoder.
        commandList.append("-i").append(videoPath)
            .append("-vn")
            .append("-acodec").append("libmp3lame")
            .append(outMp3Path)

        LogUtils.d("retriveAudioToMp3， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 禁止音频
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun removeAudio(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Audio is dropped with -an, and the video is copied without re-encoding, so the picture
        // is unchanged.
        commandList.append("-i").append(videoPath)
            .append("-an")
            .append("-vcodec").append("copy")
            .append(outVideoPath)

        LogUtils.d("disableAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 使用新音频
     * @param audioPath
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun mergeVideoWithNewAudio(audioPath: String, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Video comes from input 0 and audio from input 1. apad extends the new audio with
        // silence, so -shortest ends the output with the video. The video is copied, the audio is
        // encoded as AAC, and the experimental flag lets that encoder run on builds that require
        // it.
        commandList.append("-i").append(videoPath)
            .append("-i").append(audioPath)
            .append("-vcodec").append("copy")
            .append("-acodec").append("aac")
            .append("-af").append("apad")
            .append("-strict").append("experimental")
            .append("-map").append("0:v:0")
            .append("-map").append("1:a:0")
            .append("-shortest")
            .append(outVideoPath)

        LogUtils.d("mergeVideoWithNewAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 合并音频，该命令有不足之处，如果音频长度比视频长，音频会结束后音频会随着视频结束而结束
     * @param audioPath
     * @param videoPath
     * @param outVideoPath
     * @return
     */
    fun mergeVideoAndAudio(audioPath: String, videoPath: String, outVideoPath: String): Boolean {
//        ffmpeg -i  test.mp4 -i test2.mp3 -filter_complex "[0:a]apad[a0];[1:a]apad[a1];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=2[a3]" -map 0:v:0 -map [a3]:a:0 -shortest out.mp4

        val commandList = RxFFmpegCommandList()
        // Both audio tracks are padded with silence and mixed by amix. Since both padded tracks
        // run on, -shortest stops the output when the copied video stream ends. The video must
        // have its own audio track for [0:a] to exist.
        commandList.append("-i").append(videoPath)
            .append("-i").append(audioPath)
            .append("-filter_complex").append("[0:a]apad[a0];[1:a]apad[a1];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=2[a3]")
            .append("-map").append("0:v:0")
            .append("-map").append("[a3]:a:0")
            .append("-shortest")
            .append(outVideoPath)

        LogUtils.d("mergeVideoAndAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun mergeVideoWithNewAudioWithAudioLoop(audioPath: String, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // aloop with loop=-1 repeats the new audio without end, and -shortest cuts the output at
        // the end of the video. Only these two streams are mapped, so the video's own audio is
        // discarded.
        commandList.append("-i").append(videoPath)
                .append("-i").append(audioPath)
                .append("-filter_complex").append("[1:a]aloop=loop=-1:size=2e+09[a1]")
                .append("-map").append("0:v:0")
                .append("-map").append("[a1]:a:0")
                .append("-shortest")
                .append(outVideoPath)

        LogUtils.d("mergeVideoWithNewAudioWithAudioLoop， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun mergeVideoAndAudioWithAudioLoop(audioPath: String, videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // The new audio is looped and then mixed by amix with the video's own audio. The video
        // must have an audio track for [0:a] to exist. -shortest ends the output when the shortest
        // stream ends.
        commandList.append("-i").append(videoPath)
                .append("-i").append(audioPath)
                .append("-filter_complex").append("[1:a]aloop=loop=-1:size=2e+09[a1];[0:a][a1]amix")
                .append("-shortest")
                .append(outVideoPath)

        LogUtils.d("mergeVideoAndAudio， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun convertMp4ToTs(videoPath: String, outVideoPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Streams are copied without re-encoding. h264_mp4toannexb rewrites the H.264 data into
        // the start-code form that MPEG-TS carries, so the input video must be H.264.
        commandList.append("-i").append(videoPath)
                .append("-c").append("copy")
                .append("-bsf:v").append("h264_mp4toannexb")
                .append("-f").append("mpegts")
                .append(outVideoPath)

        LogUtils.d("convertMp4ToTs， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun concatTsToMp4(videoFiles: MutableList<String>, outVideoPath: String): Boolean {
//        ffmpeg -i "concat:input1.ts|input2.ts|input3.ts|input4.ts" -c copy -bsf:a aac_adtstoasc output.mp4

        val commandList = RxFFmpegCommandList()
        // The concat protocol reads the listed files back to back as one input. For example,
        // ["a.ts", "b.ts"] becomes "concat:a.ts|b.ts", so a path containing "|" would be split in
        // two.
        val input = videoFiles.joinToString(separator = "|", prefix = "concat:")
        // Streams are copied without re-encoding. aac_adtstoasc converts the AAC framing used in
        // TS into the form that an MP4 container stores.
        commandList.append("-i").append(input)
                .append("-c").append("copy")
                .append("-bsf:a").append("aac_adtstoasc")
                .append(outVideoPath)

        LogUtils.d("convertMp4ToTs， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    /**
     * 获取时间轴图片
     * @param width 1080
     * @param height 1080 * 9 / 16
     * @param videoPath
     * @param outJpgPath
     */
    fun retriveVideoThumb(width: Int, height: Int, videoPath: String, outJpgPath: String): Boolean {
        val commandList = RxFFmpegCommandList()
        // Writes an image taken from the first millisecond of the video, using the image2 muxer
        // and a size built from width and height.
        commandList.append("-i").append(videoPath)
                .append("-f").append("image2")
                .append("-ss").append("0.001")
                .append("-t").append("0.001")
                .append("-s").append(width.toString() + "*" + height)
                .append(outJpgPath)

        LogUtils.d("retriveVideoThumb， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }

    fun retriveVideoThumb(videoPath: String, outJpgPath: String): Boolean {
//        ffmpeg -i ${vfile_path} -ss 00:00:00 -t 5 -vf "select=eq(pict_type\,I)" -vframes 1 -f image2 $(image_name)
        val commandList = RxFFmpegCommandList()
        // Within the first 5 seconds, the select filter keeps only I-frames and -vframes 1 stops
        // after the first one. The doubled backslash in the Kotlin string reaches ffmpeg as "\,",
        // so the comma is not read as a filter separator.
        commandList.append("-i").append(videoPath)
                .append("-ss").append("0")
                .append("-t").append("5")
                .append("-vf").append("select=eq(pict_type\\,I)")
                .append("-vframes").append("1")
                .append("-f").append("image2")
                .append(outJpgPath)

        LogUtils.d("retriveVideoThumb， cmd: " + commandList.toStr())

        try {
            val result = RxFFmpegInvoke.getInstance().runCommand(commandList.build(), null)
            return result == 0
        } catch (e: Exception) {
            LogUtils.e(e)
            return false
        }
    }
}
