/*
 * Supplies an EventsSdk from ExoPlaybackSessionModule, reachable through an instance's get or,
 * with a module in hand, the static eventsSdk.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.events.EventsSdk;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_EventsSdkFactory implements Factory2<EventsSdk> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_EventsSdkFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public EventsSdk get() {
    // This only forwards, so the module decides whether one EventsSdk is shared.
    return eventsSdk(module);
  }

  public static ExoPlaybackSessionModule_EventsSdkFactory create(ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_EventsSdkFactory(module);
  }

  public static EventsSdk eventsSdk(ExoPlaybackSessionModule instance) {
    // The SDK is checked by Preconditions3.checkNotNullFromProvides before it is returned.
    return Preconditions3.checkNotNullFromProvides(instance.eventsSdk());
  }
}
