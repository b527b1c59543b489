/*
 * Provides the SessionApi of an ExoPlaybackSessionModule through get or the static sessionApi,
 * each calling the module and checking the value with Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.session.SessionApi;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_SessionApiFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_SessionApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public SessionApi get() {
    return sessionApi(module);
  }

  public static ExoPlaybackSessionModule_SessionApiFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_SessionApiFactory(module);
  }

  /**
   * No state is kept, so every call reaches the module afresh.
   */
  public static SessionApi sessionApi(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.sessionApi());
  }
}
