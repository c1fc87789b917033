package com.solneto.testing;

import android.media.Image;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageReader;

/**
 * Host stand-in for the pixels of an ImageReader frame: on a device they are what the
 * VirtualDisplay drew into the reader's surface. Here that is the host's home screen
 * ({@link ShadowVirtualDisplayShowingHomeScreen#HOME_SCREEN}), in the RGBA_8888 layout the reader
 * was asked for, one plane with rows padded to a multiple of 64 bytes as device buffers are.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class ShadowSurfaceImageShowingHomeScreen extends ShadowImageReader.ShadowSurfaceImage {
  @Implementation
  protected Image.Plane[] getPlanes() {
    int width = getWidth();
    int rowStride = (width * 4 + 63) / 64 * 64;
    ByteBuffer pixels = ByteBuffer.allocateDirect(rowStride * getHeight()).order(ByteOrder.BIG_ENDIAN);
    int rgba = ShadowVirtualDisplayShowingHomeScreen.HOME_SCREEN << 8 | 0xFF;
    while (pixels.remaining() >= 4) pixels.putInt(rgba);
    pixels.rewind();
    return new Image.Plane[] {
      new Image.Plane() {
        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 4; }
        @Override public ByteBuffer getBuffer() { return pixels; }
      }
    };
  }
}
