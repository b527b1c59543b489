/*
 * Makes DefaultEnvelopeStatusTransformer objects, which take no dependencies; create() returns one
 * shared factory, and get() returns a new transformer per call.
 */
package com.jalnovo.sdk.internal.eventedge;

import unnamed.InjectionFactory;

public final class DefaultEnvelopeStatusTransformer_Factory implements InjectionFactory {
  @Override
  public DefaultEnvelopeStatusTransformer get() {
    return newInstance();
  }

  public static DefaultEnvelopeStatusTransformer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultEnvelopeStatusTransformer newInstance() {
    return new DefaultEnvelopeStatusTransformer();
  }

  /**
   * The JVM initializes this holder once, on first use of getInstance, so INSTANCE is built lazily
   * and exactly once.
   */
  public abstract static class InstanceHolder {
    private static final DefaultEnvelopeStatusTransformer_Factory INSTANCE = new DefaultEnvelopeStatusTransformer_Factory();

    public static DefaultEnvelopeStatusTransformer_Factory getInstance() {
      return INSTANCE;
    }
  }
}
