package com.solneto.testing;

import android.media.MediaRecorder;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Host stand-in for the device's microphone behind {@link MediaRecorder}: Robolectric's recorder
 * only keeps its state, so on stop this writes what a device would have recorded meanwhile, a sine
 * tone as long as the recording ran, with Debian's {@code ffmpeg} into the file the app asked for
 * (ADTS AAC at the bit rate it asked for). Registered for all tests in src/test/resources/robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class ShadowMediaRecorderWritingSine extends ShadowMediaRecorder {
  private long startedAt;

  @Override
  @Implementation
  protected void start() {
    super.start();
    startedAt = System.currentTimeMillis();
  }

  @Override
  @Implementation
  protected void stop() {
    super.stop();
    String seconds = String.format(Locale.ROOT, "%.3f", (System.currentTimeMillis() - startedAt) / 1000.0);
    ClipsKt.ffmpeg("-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
        "-c:a", "aac", "-b:a", String.valueOf(getAudioEncodingBitRate()), "-f", "adts", getOutputPath());
  }
}
