/*
 * Produces MediaParametersProvider objects on demand through Factory2. Both get() and
 * newInstance() construct a fresh object on every call, while create() always returns the same
 * stateless factory.
 */
package com.evtetec.dmp.media3;

import unnamed.Factory2;

public final class MediaParametersProvider_Factory implements Factory2<MediaParametersProvider> {
  @Override
  public MediaParametersProvider get() {
    return newInstance();
  }

  public static MediaParametersProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static MediaParametersProvider newInstance() {
    return new MediaParametersProvider();
  }

  /**
   * The JVM initialises this class only on the first call to instance(), so the shared factory is
   * created lazily.
   */
  public static final class InstanceHolder {
    private static final MediaParametersProvider_Factory INSTANCE = new MediaParametersProvider_Factory();

    private InstanceHolder() {}

    public static MediaParametersProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
