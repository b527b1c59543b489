/*
 * Supplies the ExoPlaybackServiceConfiguration of an ExoPlaybackSessionModule. Holding only the
 * module, the factory defers all work to get, which calls the static playbackServiceConfiguration;
 * that method calls the module and checks the result with Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

import unnamed.Preconditions3;
import unnamed.Factory2;

/**
 * Each get call reaches the module again; any reuse of one configuration object depends on the
 * module.
 */
public final class ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public ExoPlaybackServiceConfiguration get() {
    return playbackServiceConfiguration(module);
  }

  public static ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackServiceConfigurationFactory(module);
  }

  public static ExoPlaybackServiceConfiguration playbackServiceConfiguration(
      ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackServiceConfiguration());
  }
}
