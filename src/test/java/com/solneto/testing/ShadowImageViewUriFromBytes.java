package com.solneto.testing;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * Host stand-in for the device's decoding of an image that ImageView.setImageURI names: Robolectric's
 * native ImageDecoder decodes bytes but not the file descriptor that a file or content URI opens, so
 * this reads the content's bytes and decodes those. Registered in src/test/resources/robolectric.properties.
 */
@Implements(ImageView.class)
public class ShadowImageViewUriFromBytes extends ShadowView {
  @RealObject private ImageView realImageView;

  @Implementation
  protected Drawable getDrawableFromUri(Uri uri) throws IOException {
    try (InputStream in = realImageView.getContext().getContentResolver().openInputStream(uri)) {
      return ImageDecoder.decodeDrawable(ImageDecoder.createSource(in.readAllBytes()));
    }
  }
}
