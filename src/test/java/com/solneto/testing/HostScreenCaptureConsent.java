package com.solneto.testing;

import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import java.lang.reflect.Proxy;

/**
 * Host stand-in for the system's screen-capture consent dialog: the result Intent it hands back on
 * a device when the user agrees, carrying the projection token (IMediaProjection) that
 * MediaProjectionManager.getMediaProjection turns into a MediaProjection. Like the system's
 * projection service, the token is valid, allows video and passes virtual display flags through.
 */
public final class HostScreenCaptureConsent {
  public static Intent granted() {
    Binder binder = new Binder();
    IMediaProjection token = (IMediaProjection) Proxy.newProxyInstance(
        IMediaProjection.class.getClassLoader(), new Class<?>[] {IMediaProjection.class},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "asBinder": return binder;
            case "applyVirtualDisplayFlags": return args[0];
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "isValid": case "canProjectVideo": return true;
            default:
              Class<?> type = method.getReturnType();
              return type == boolean.class ? false : type == int.class ? 0 : null;
          }
        });
    binder.attachInterface(token, IMediaProjection.class.getName());
    return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
  }
}
