/*
 * Supplies a new MediaItemPayloadProvider on each get() call through the Factory2 interface. The
 * factory has no fields, so create() returns one shared instance kept in a nested holder class.
 */
package com.evtetec.dmp.media3;

import unnamed.Factory2;

public final class MediaItemPayloadProvider_Factory implements Factory2<MediaItemPayloadProvider> {
  @Override
  public MediaItemPayloadProvider get() {
    return newInstance();
  }

  public static MediaItemPayloadProvider_Factory create() {
    return InstanceHolder.instance();
  }

  /**
   * Every call constructs a separate object, and get() delegates here.
   */
  public static MediaItemPayloadProvider newInstance() {
    return new MediaItemPayloadProvider();
  }

  public static final class InstanceHolder {
    private static final MediaItemPayloadProvider_Factory INSTANCE = new MediaItemPayloadProvider_Factory();

    private InstanceHolder() {}

    public static MediaItemPayloadProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
