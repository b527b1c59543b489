/*
 * Supplies MessageQueue objects of any element type, a new empty queue per get() call, all from
 * one shared factory.
 */
package com.jalnovo.sdk.internal.sockets;

import unnamed.Factory2;

public final class MessageQueue_Factory<T> implements Factory2 {
  @SuppressWarnings("unchecked")
  public static <T> MessageQueue_Factory<T> create() {
    // The single raw INSTANCE is returned for every T; the factory keeps no T-typed state, so one
    // object can serve each element type.
    return InstanceHolder.getInstance();
  }

  public static <T> MessageQueue<T> newInstance() {
    return new MessageQueue<>();
  }

  @Override
  public MessageQueue<T> get() {
    return newInstance();
  }

  public abstract static class InstanceHolder {
    @SuppressWarnings("rawtypes")
    private static final MessageQueue_Factory INSTANCE = new MessageQueue_Factory();

    @SuppressWarnings("rawtypes")
    public static MessageQueue_Factory getInstance() {
      return INSTANCE;
    }
  }
}
