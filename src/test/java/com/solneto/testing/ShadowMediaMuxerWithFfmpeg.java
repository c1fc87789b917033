package com.solneto.testing;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's MP4 muxer together with its encoders: Robolectric's
 * ShadowMediaMuxer writes the raw samples, not an MP4. Each track's samples go to a file of their
 * own: the video track's are the RGBA frames that {@link ShadowMediaCodecWithInputSurface} passes
 * on, the audio track's the 16-bit PCM that the host's AAC encoder passes on. stop() has Debian's
 * ffmpeg encode them, the video as H.264 at the track's size and frame rate and the sound as AAC at
 * the track's sample rate and channel count, into a real MP4 at the muxer's path.
 */
@Implements(MediaMuxer.class)
public class ShadowMediaMuxerWithFfmpeg {
  private String path;
  private final List<MediaFormat> formats = new ArrayList<>();
  private final List<File> samples = new ArrayList<>();
  private final List<FileOutputStream> outs = new ArrayList<>();

  @Implementation
  protected void __constructor__(String path, int format) {
    this.path = path;
  }

  @Implementation
  protected int addTrack(MediaFormat format) throws IOException {
    formats.add(format);
    samples.add(File.createTempFile("track", ".raw"));
    outs.add(new FileOutputStream(samples.get(samples.size() - 1)));
    return formats.size() - 1;
  }

  @Implementation
  protected void start() {}

  @Implementation
  protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
    outs.get(track).getChannel().write(data.duplicate().limit(info.offset + info.size).position(info.offset));
  }

  @Implementation
  protected void stop() throws IOException {
    List<String> command = new ArrayList<>(List.of("-v", "error"));
    for (int track = 0; track < formats.size(); track++) {
      outs.get(track).close();
      MediaFormat format = formats.get(track);
      if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
        command.addAll(List.of("-f", "rawvideo", "-pix_fmt", "rgba",
            "-s", format.getInteger(MediaFormat.KEY_WIDTH) + "x" + format.getInteger(MediaFormat.KEY_HEIGHT),
            "-r", String.valueOf(format.getInteger(MediaFormat.KEY_FRAME_RATE))));
      } else {
        command.addAll(List.of("-f", "s16le", "-ar", String.valueOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE)),
            "-ac", String.valueOf(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT))));
      }
      command.addAll(List.of("-i", samples.get(track).getPath()));
    }
    command.addAll(List.of("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-f", "mp4", path));
    ClipsKt.ffmpeg(command.toArray(new String[0]));
  }

  @Implementation
  protected void release() {
    samples.forEach(File::delete);
  }
}
