/*
 * Supplies the OkHttpEventListenerFactory of an ExoPlaybackSessionModule, so this class is a
 * factory of a factory: get returns the listener factory object itself, not any listener. The work
 * sits in the static okHttpEventListenerFactory, shared by get and by outside callers.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * A {@link Factory2} for providing {@link OkHttpEventListenerFactory}.
 */
public final class ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpEventListenerFactory get() {
    return okHttpEventListenerFactory(module);
  }

  public static ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_OkHttpEventListenerFactoryFactory(module);
  }

  public static OkHttpEventListenerFactory okHttpEventListenerFactory(
      ExoPlaybackSessionModule instance) {
    // The module's return value passes through Preconditions3.checkNotNullFromProvides before it
    // reaches the caller.
    return Preconditions3.checkNotNullFromProvides(instance.okHttpEventListenerFactory());
  }
}
