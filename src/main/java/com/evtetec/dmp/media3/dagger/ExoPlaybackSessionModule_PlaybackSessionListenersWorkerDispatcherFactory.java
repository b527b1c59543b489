/*
 * Supplies the CoroutineDispatcher that an ExoPlaybackSessionModule designates for playback
 * session listener work. get forwards to the static playbackSessionListenersWorkerDispatcher,
 * which calls the module and checks the value with Preconditions3.
 */
package com.evtetec.dmp.media3.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory(
      ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return playbackSessionListenersWorkerDispatcher(module);
  }

  public static ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_PlaybackSessionListenersWorkerDispatcherFactory(module);
  }

  public static CoroutineDispatcher playbackSessionListenersWorkerDispatcher(
      ExoPlaybackSessionModule instance) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackSessionListenersWorkerDispatcher());
  }
}
