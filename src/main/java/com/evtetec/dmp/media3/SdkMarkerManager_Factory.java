/*
 * Builds a new SdkMarkerManager on every get() call. Because the factory holds no dependencies,
 * create() always returns the single instance stored in InstanceHolder.
 */
package com.evtetec.dmp.media3;

import unnamed.Factory2;

public final class SdkMarkerManager_Factory implements Factory2<SdkMarkerManager> {
  @Override
  public SdkMarkerManager get() {
    return newInstance();
  }

  public static SdkMarkerManager_Factory create() {
    return InstanceHolder.instance();
  }

  /**
   * Takes no arguments, so each manager starts from whatever its own constructor sets up.
   */
  public static SdkMarkerManager newInstance() {
    return new SdkMarkerManager();
  }

  public static final class InstanceHolder {
    private static final SdkMarkerManager_Factory INSTANCE = new SdkMarkerManager_Factory();

    private InstanceHolder() {}

    public static SdkMarkerManager_Factory instance() {
      return INSTANCE;
    }
  }
}
