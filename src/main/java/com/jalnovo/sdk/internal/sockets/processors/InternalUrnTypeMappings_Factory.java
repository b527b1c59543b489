/*
 * Makes InternalUrnTypeMappings objects, which need no dependencies. create returns one shared
 * factory, while get builds a new mappings object on every call.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import unnamed.Factory2;

public final class InternalUrnTypeMappings_Factory implements Factory2 {
  @Override
  public InternalUrnTypeMappings get() {
    return newInstance();
  }

  public static InternalUrnTypeMappings_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Proxies {@link InternalUrnTypeMappings#InternalUrnTypeMappings()}.
   */
  public static InternalUrnTypeMappings newInstance() {
    return new InternalUrnTypeMappings();
  }

  public abstract static class InstanceHolder {
    /**
     * The JVM initializes this holder class on first use, and class initialization is thread-safe,
     * so one factory instance is shared.
     */
    private static final InternalUrnTypeMappings_Factory INSTANCE = new InternalUrnTypeMappings_Factory();

    public static InternalUrnTypeMappings_Factory getInstance() {
      return INSTANCE;
    }
  }
}
