/*
 * Yields the OfflineMediaApi of an ExoPlaybackSessionModule. get delegates to the static
 * offlineMediaApi, which reads the module and passes the value through Preconditions3 before
 * returning it.
 */
package com.evtetec.dmp.media3.dagger;

import com.jalnovo.sdk.media.offline.OfflineMediaApi;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_OfflineMediaApiFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_OfflineMediaApiFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public OfflineMediaApi get() {
    return offlineMediaApi(module);
  }

  /**
   * Builds the same object as the constructor; neither touches the module until get is called.
   */
  public static ExoPlaybackSessionModule_OfflineMediaApiFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_OfflineMediaApiFactory(module);
  }

  public static OfflineMediaApi offlineMediaApi(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.offlineMediaApi());
  }
}
