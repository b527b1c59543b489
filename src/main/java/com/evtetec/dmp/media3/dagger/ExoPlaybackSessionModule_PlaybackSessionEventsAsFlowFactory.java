/*
 * Produces the Flow that the module's playbackSessionEventsAsFlow builds from a MutableSharedFlow
 * supplied by a second Provider. Unlike the single-input factories here, it depends on another
 * binding: that provider is queried inside get, after construction, so the shared flow is fetched
 * only when a Flow is requested.
 */
package com.evtetec.dmp.media3.dagger;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Preconditions3;
import unnamed.Factory2;

public final class ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory implements Factory2 {
  private final ExoPlaybackSessionModule module;

  /**
   * Queried on every get, so whether each Flow is built from the same shared flow depends on what
   * this provider returns.
   */
  private final Provider playbackSessionEventsFlowProvider;

  public ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory(
      ExoPlaybackSessionModule module,
      Provider playbackSessionEventsFlowProvider) {
    this.module = module;
    this.playbackSessionEventsFlowProvider = playbackSessionEventsFlowProvider;
  }

  @Override
  public Flow get() {
    // The cast assumes the provider yields a MutableSharedFlow; any other object fails here with
    // ClassCastException before the module is called.
    return playbackSessionEventsAsFlow(module, (MutableSharedFlow) playbackSessionEventsFlowProvider.get());
  }

  public static ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory create(
      ExoPlaybackSessionModule module,
      Provider playbackSessionEventsFlowProvider) {
    return new ExoPlaybackSessionModule_PlaybackSessionEventsAsFlowFactory(module, playbackSessionEventsFlowProvider);
  }

  /**
   * Callers already holding a shared flow can use this directly, bypassing the provider.
   */
  public static Flow playbackSessionEventsAsFlow(
      ExoPlaybackSessionModule instance,
      MutableSharedFlow playbackSessionEventsFlow) {
    return Preconditions3.checkNotNullFromProvides(instance.playbackSessionEventsAsFlow(playbackSessionEventsFlow));
  }
}
