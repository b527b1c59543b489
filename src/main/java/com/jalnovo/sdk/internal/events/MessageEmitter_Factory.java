/*
 * Builds MessageEmitter objects with no dependencies. get() makes a new one on each call, while
 * create() returns one shared factory held in InstanceHolder.
 */
package com.jalnovo.sdk.internal.events;

import unnamed.Factory2;

public final class MessageEmitter_Factory implements Factory2 {
  @Override
  public MessageEmitter get() {
    return newInstance();
  }

  public static MessageEmitter_Factory create() {
    return InstanceHolder.instance();
  }

  public static MessageEmitter newInstance() {
    return new MessageEmitter();
  }

  // Holds the single shared factory instance.
  public abstract static class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, which by class-loading rules happens once,
     * on the first instance() call.
     */
    private static final MessageEmitter_Factory INSTANCE = new MessageEmitter_Factory();

    public static MessageEmitter_Factory instance() {
      return INSTANCE;
    }
  }
}
