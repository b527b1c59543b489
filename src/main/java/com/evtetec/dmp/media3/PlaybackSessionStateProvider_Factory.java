/*
 * Hands out PlaybackSessionStateProvider objects through Factory2, building a new one on each
 * get() call. Callers reach the factory through create(), which returns a single instance held by
 * InstanceHolder.
 */
package com.evtetec.dmp.media3;

import unnamed.Factory2;

public final class PlaybackSessionStateProvider_Factory implements Factory2<PlaybackSessionStateProvider> {
  @Override
  public PlaybackSessionStateProvider get() {
    return newInstance();
  }

  public static PlaybackSessionStateProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static PlaybackSessionStateProvider newInstance() {
    return new PlaybackSessionStateProvider();
  }

  /**
   * Repeated create() calls never allocate another factory, but each get() still yields a distinct
   * PlaybackSessionStateProvider.
   */
  public static final class InstanceHolder {
    private static final PlaybackSessionStateProvider_Factory INSTANCE = new PlaybackSessionStateProvider_Factory();

    private InstanceHolder() {}

    public static PlaybackSessionStateProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
