/*
 * Supplies the Media3 DefaultPreloadManager of an ExoPlaybackSessionModule. Both get and the
 * static preloadManager call the module and route the manager through Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PreloadManagerFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PreloadManagerFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public DefaultPreloadManager get() {
    return preloadManager(module);
  }

  public static ExoPlaybackSessionModule_PreloadManagerFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PreloadManagerFactory(module);
  }

  public static DefaultPreloadManager preloadManager(ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.preloadManager());
  }
}
