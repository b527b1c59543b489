/*
 * Hands out one shared, field-less factory whose get builds a new DefaultCookieCache on every
 * call, so callers share the factory but never a cache.
 */
package com.jalnovo.sdk.internal.networking.cookies;

import unnamed.InjectionFactory;

public final class DefaultCookieCache_Factory implements InjectionFactory {

  public static DefaultCookieCache_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultCookieCache newInstance() {
    return new DefaultCookieCache();
  }

  @Override
  public DefaultCookieCache get() {
    return DefaultCookieCache_Factory.newInstance();
  }

  public abstract static class InstanceHolder {

    /**
     * Built once when InstanceHolder is first loaded, so create returns this same object every
     * time.
     */
    private static final DefaultCookieCache_Factory INSTANCE = new DefaultCookieCache_Factory();

    public static DefaultCookieCache_Factory getInstance() {
      return INSTANCE;
    }
  }
}
