package com.solneto.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.view.Display;
import android.view.Surface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host stand-in for what a VirtualDisplay draws: on a device the mirrored screen is composed into
 * the display's surface. The host has no compositor and no launcher, so the screen the app leaves
 * for (the home screen) is one plain colour: the display draws a frame of it into each surface it
 * is given. {@link ShadowSurfaceImageShowingHomeScreen} hands that frame's pixels to ImageReader.
 */
@Implements(VirtualDisplay.class)
public class ShadowVirtualDisplayShowingHomeScreen {
  /** The host's home screen, ARGB. */
  public static final int HOME_SCREEN = 0xFF2E7D32;

  @RealObject private VirtualDisplay realDisplay;

  @Implementation
  protected void __constructor__(DisplayManagerGlobal global, Display display,
      IVirtualDisplayCallback token, Surface surface) {
    Shadow.invokeConstructor(VirtualDisplay.class, realDisplay,
        ClassParameter.from(DisplayManagerGlobal.class, global), ClassParameter.from(Display.class, display),
        ClassParameter.from(IVirtualDisplayCallback.class, token), ClassParameter.from(Surface.class, surface));
    draw(surface);
  }

  @Implementation
  protected void setSurface(Surface surface) {
    reflector(VirtualDisplayReflector.class, realDisplay).setSurface(surface);
    draw(surface);
  }

  private static void draw(Surface surface) {
    if (surface == null) return;
    Canvas canvas = surface.lockCanvas(null);
    canvas.drawColor(HOME_SCREEN);
    surface.unlockCanvasAndPost(canvas);
  }

  @ForType(VirtualDisplay.class)
  interface VirtualDisplayReflector {
    @Direct
    void setSurface(Surface surface);
  }
}
