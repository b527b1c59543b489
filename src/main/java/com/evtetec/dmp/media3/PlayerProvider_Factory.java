/*
 * Creates PlayerProvider objects through Factory2, a new one per get() call. The factory itself
 * has no state and is shared through InstanceHolder.
 */
package com.evtetec.dmp.media3;

import unnamed.Factory2;

public final class PlayerProvider_Factory implements Factory2<PlayerProvider> {
  @Override
  public PlayerProvider get() {
    return newInstance();
  }

  public static PlayerProvider_Factory create() {
    return InstanceHolder.instance();
  }

  /**
   * Used by get(), and usable directly without the factory.
   */
  public static PlayerProvider newInstance() {
    return new PlayerProvider();
  }

  public static final class InstanceHolder {
    private static final PlayerProvider_Factory INSTANCE = new PlayerProvider_Factory();

    private InstanceHolder() {}

    public static PlayerProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
