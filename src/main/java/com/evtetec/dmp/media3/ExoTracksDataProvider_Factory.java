/*
 * Builds a new ExoTracksDataProvider on each get() call from one raw MutableSharedFlow of events.
 * create wraps the constructor, and newInstance takes the flow directly.
 */
package com.evtetec.dmp.media3;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class ExoTracksDataProvider_Factory implements Factory2 {
  /**
   * Raw MutableSharedFlow, so its element type is not checked at this point.
   */
  private final Provider<MutableSharedFlow> eventsProvider;

  public ExoTracksDataProvider_Factory(
      Provider<MutableSharedFlow> eventsProvider) {
    this.eventsProvider = eventsProvider;
  }

  @Override
  public ExoTracksDataProvider get() {
    return newInstance(eventsProvider.get());
  }

  public static ExoTracksDataProvider_Factory create(
      Provider<MutableSharedFlow> eventsProvider) {
    return new ExoTracksDataProvider_Factory(eventsProvider);
  }

  public static ExoTracksDataProvider newInstance(
      MutableSharedFlow events) {
    return new ExoTracksDataProvider(events);
  }
}
