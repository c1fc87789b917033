package com.solneto.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives every Robolectric test a fresh default EventBus, as a device process start would.
 *
 * <p>EventBus.getDefault() lives in a static field of the class loader that Robolectric reuses for
 * all tests of a run. Without this, the subscribers of an earlier test's screens, which are never
 * destroyed, still get this test's events; and when a test ends with a main-thread event queued,
 * Robolectric drops the queued message while the bus still counts it as pending, so no later test
 * gets a main-thread event at all.
 */
public class EventBusResetPlugin implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    try {
      ArouterResetPlugin.setStatic(EventBusResetPlugin.class.getClassLoader(),
          "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot reset EventBus between tests", e);
    }
  }
}
