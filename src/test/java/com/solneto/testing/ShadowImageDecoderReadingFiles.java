package com.solneto.testing;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Host stand-in: Robolectric's ImageDecoder reads no file descriptor on SDK 35 (as
 * ImageView.setImageURI on a file hands it), so the file is read as a stream, as ImageDecoder
 * itself does for a descriptor it cannot seek.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class ShadowImageDecoderReadingFiles extends ShadowImageDecoder {
  @Implementation(minSdk = 31)
  protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
    return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
  }
}
