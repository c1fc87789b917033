package com.solneto.testing;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Host stand-in for a device encoder fed through an input Surface (createInputSurface,
 * signalEndOfInputStream), which Robolectric's ShadowMediaCodec lacks. The surface carries what
 * the VirtualDisplay shows, the host's home screen
 * ({@link ShadowVirtualDisplayShowingHomeScreen#HOME_SCREEN}), one RGBA frame per 1/frame-rate of
 * real time; Robolectric's codec passes the frames on as its output, and
 * {@link ShadowMediaMuxerWithFfmpeg} encodes them into the MP4. Byte-buffer codecs work as in Robolectric.
 */
@Implements(MediaCodec.class)
public class ShadowMediaCodecWithInputSurface extends ShadowMediaCodec {
  private int frameSize;
  private ByteBuffer screen;
  private int frameRate;
  private long startNanos;
  private int frames;
  private boolean ending;
  private boolean ended;

  @Implementation
  protected Surface createInputSurface() {
    MediaFormat format = getInputFormat();
    frameSize = format.getInteger(MediaFormat.KEY_WIDTH) * format.getInteger(MediaFormat.KEY_HEIGHT) * 4;
    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
    screen = ByteBuffer.allocateDirect(frameSize);
    while (screen.hasRemaining()) screen.putInt(ShadowVirtualDisplayShowingHomeScreen.HOME_SCREEN << 8 | 0xFF);
    startNanos = System.nanoTime();
    return new Surface();
  }

  @Implementation
  protected void signalEndOfInputStream() {
    ending = true;
  }

  @Override
  @Implementation
  protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
    while (frameSize > 0 && !ended) {
      long due = startNanos + frames * 1_000_000_000L / frameRate;
      if (!ending && System.nanoTime() < due) break;
      int index = native_dequeueInputBuffer(0);
      if (index < 0) break;
      ByteBuffer frame = getBuffer(true, index);
      frame.clear();
      if (!ending) frame.put(screen.clear());
      native_queueInputBuffer(index, 0, ending ? 0 : frameSize, due / 1000,
          ending ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
      ended = ending;
      frames++;
    }
    return super.native_dequeueOutputBuffer(info, timeoutUs);
  }
}
