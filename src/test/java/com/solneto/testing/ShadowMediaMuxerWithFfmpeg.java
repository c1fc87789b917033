package com.solneto.testing;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's MP4 muxer together with its video encoder: Robolectric's
 * ShadowMediaMuxer writes the raw samples, not an MP4. The samples of the video track are the RGBA
 * frames that {@link ShadowMediaCodecWithInputSurface} passes on; stop() has Debian's ffmpeg encode
 * them as H.264 at the track's size and frame rate into a real MP4 at the muxer's path.
 */
@Implements(MediaMuxer.class)
public class ShadowMediaMuxerWithFfmpeg {
  private String path;
  private final List<MediaFormat> formats = new ArrayList<>();
  private File frames;
  private FileOutputStream out;

  @Implementation
  protected void __constructor__(String path, int format) throws IOException {
    this.path = path;
    frames = File.createTempFile("frames", ".rgba");
    out = new FileOutputStream(frames);
  }

  @Implementation
  protected int addTrack(MediaFormat format) {
    formats.add(format);
    return formats.size() - 1;
  }

  @Implementation
  protected void start() {}

  @Implementation
  protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
    byte[] sample = new byte[info.size];
    data.position(info.offset);
    data.get(sample);
    out.write(sample);
  }

  @Implementation
  protected void stop() throws IOException, InterruptedException {
    out.close();
    MediaFormat video = formats.get(0);
    Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "rawvideo", "-pix_fmt", "rgba",
        "-s", video.getInteger(MediaFormat.KEY_WIDTH) + "x" + video.getInteger(MediaFormat.KEY_HEIGHT),
        "-r", String.valueOf(video.getInteger(MediaFormat.KEY_FRAME_RATE)), "-i", frames.getPath(),
        "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-f", "mp4", path)
        .redirectErrorStream(true).start();
    String log = new String(ffmpeg.getInputStream().readAllBytes());
    if (ffmpeg.waitFor() != 0) throw new IllegalStateException("muxer failed: " + log);
  }

  @Implementation
  protected void release() {
    frames.delete();
  }
}
