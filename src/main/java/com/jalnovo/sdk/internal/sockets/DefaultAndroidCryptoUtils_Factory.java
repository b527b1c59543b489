/*
 * Supplies DefaultAndroidCryptoUtils objects: create() hands back one shared factory, while get()
 * and newInstance() build a new, argument-free instance on every call.
 */
package com.jalnovo.sdk.internal.sockets;

import unnamed.Factory2;

public final class DefaultAndroidCryptoUtils_Factory implements Factory2 {
  public static DefaultAndroidCryptoUtils_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultAndroidCryptoUtils newInstance() {
    return new DefaultAndroidCryptoUtils();
  }

  @Override
  public DefaultAndroidCryptoUtils get() {
    return newInstance();
  }

  /**
   * Holder whose static INSTANCE is built when the class is first initialized, which happens on
   * the first getInstance() call.
   */
  public abstract static class InstanceHolder {
    private static final DefaultAndroidCryptoUtils_Factory INSTANCE = new DefaultAndroidCryptoUtils_Factory();

    public static DefaultAndroidCryptoUtils_Factory getInstance() {
      return INSTANCE;
    }
  }
}
