package com.solneto.testing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's media framework behind {@link MediaMetadataRetriever}: under
 * Robolectric the retriever knows nothing of a file, so this reads the file with Debian's
 * {@code ffprobe} (duration, video size and frame count, which streams it has) and decodes a frame
 * that {@code ffmpeg} extracts. Like a device, setDataSource fails on a file that is not media.
 * Registered for all tests in src/test/resources/robolectric.properties.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetrieverFromFfprobe {
  private String path;
  private final Map<Integer, String> metadata = new HashMap<>();

  @Implementation
  protected void setDataSource(String path) {
    String stream = null;
    for (String line : run("ffprobe", "-v", "error", "-show_entries",
        "format=duration:stream=codec_type,width,height,nb_frames", "-of", "default=nw=1", path).split("\n")) {
      String[] kv = line.trim().split("=", 2);
      if (kv.length < 2 || kv[1].equals("N/A")) continue;
      if (kv[0].equals("codec_type")) {
        stream = kv[1];
        if (stream.equals("video")) metadata.put(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        if (stream.equals("audio")) metadata.put(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
      } else if (kv[0].equals("duration")) {
        metadata.put(MediaMetadataRetriever.METADATA_KEY_DURATION,
            String.valueOf(Math.round(Double.parseDouble(kv[1]) * 1000)));
      } else if ("video".equals(stream)) {
        int key = kv[0].equals("width") ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
            : kv[0].equals("height") ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
            : MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT;
        metadata.put(key, kv[1]);
      }
    }
    this.path = path;
  }

  @Implementation
  protected String extractMetadata(int keyCode) {
    return metadata.get(keyCode);
  }

  @Implementation
  protected Bitmap getFrameAtTime() {
    try {
      File png = File.createTempFile("frame", ".png");
      run("ffmpeg", "-v", "error", "-y", "-i", path, "-frames:v", "1", png.getPath());
      Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
      png.delete();
      return bitmap;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Runs the command and returns its output; a failure is the device's "setDataSource failed". */
  private static String run(String... command) {
    try {
      Process process = new ProcessBuilder(List.of(command)).redirectErrorStream(true).start();
      String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (process.waitFor() != 0) {
        throw new IllegalArgumentException("setDataSource failed: " + out.trim());
      }
      return out;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
  }
}
