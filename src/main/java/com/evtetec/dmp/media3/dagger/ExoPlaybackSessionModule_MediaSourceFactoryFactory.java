/*
 * Supplies a Media3 MediaSource.Factory obtained from an ExoPlaybackSessionModule through the
 * Factory2 interface. Callers either build an instance with create or the constructor and then
 * call get, or call the static mediaSourceFactory directly; both paths end at the same module call
 * and Preconditions3 check.
 */
package com.evtetec.dmp.media3.dagger;

import androidx.media3.exoplayer.source.MediaSource;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_MediaSourceFactoryFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_MediaSourceFactoryFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public MediaSource.Factory get() {
    return mediaSourceFactory(module);
  }

  public static ExoPlaybackSessionModule_MediaSourceFactoryFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_MediaSourceFactoryFactory(module);
  }

  /**
   * No cache is kept, so each call reaches the module's mediaSourceFactory method once.
   */
  public static MediaSource.Factory mediaSourceFactory(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.mediaSourceFactory());
  }
}
