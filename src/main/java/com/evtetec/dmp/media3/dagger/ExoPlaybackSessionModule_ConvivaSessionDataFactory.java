/*
 * Supplies the session data object held by ExoPlaybackSessionModule, reached through get or the
 * static method named after its type.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.internal.conviva.ConvivaSessionData;

import unnamed.Factory2;

public final class ExoPlaybackSessionModule_ConvivaSessionDataFactory implements Factory2<ConvivaSessionData> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_ConvivaSessionDataFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ConvivaSessionData get() {
    // Forwards on every call and stores nothing between calls.
    return convivaSessionData(module);
  }

  public static ExoPlaybackSessionModule_ConvivaSessionDataFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_ConvivaSessionDataFactory(module);
  }

  public static ConvivaSessionData convivaSessionData(ExoPlaybackSessionModule instance) {
    // No Preconditions3 check is applied here, so whatever the module returns, null included,
    // reaches the caller.
    return instance.convivaSessionData();
  }
}
