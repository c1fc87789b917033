package com.solneto.testing;

import java.lang.reflect.Field;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives every Robolectric test a fresh ARouter, as a device process start would.
 *
 * <p>ARouter keeps its state in static fields (ARouter.hasInit, _ARouter.hasInit/mContext, the
 * Warehouse maps). Robolectric reuses one class loader for all tests of a run, so after the first
 * test SCApp.onCreate's ARouter.init(this) is a no-op and navigation() without a context keeps using
 * the first test's Application (its startActivity is then invisible to
 * shadowOf(currentApplication)). Robolectric calls this plugin (META-INF/services) in the sandbox
 * before it creates each test's Application; it marks ARouter uninitialised and clears its tables,
 * so the app's own ARouter.init(this) runs for real again.
 */
public class ArouterResetPlugin implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    ClassLoader cl = ArouterResetPlugin.class.getClassLoader();
    try {
      setStatic(cl, "com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
      setStatic(cl, "com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
      setStatic(cl, "com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
      // public API: Warehouse.clear() (route/provider/interceptor tables)
      Class.forName("com.alibaba.android.arouter.core.LogisticsCenter", true, cl)
          .getMethod("suspend").invoke(null);
    } catch (ClassNotFoundException e) {
      // ARouter not on the class path: nothing to reset
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot reset ARouter between tests", e);
    }
  }

  static void setStatic(ClassLoader cl, String className, String field, Object value)
      throws ReflectiveOperationException {
    Field f = Class.forName(className, true, cl).getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }
}
