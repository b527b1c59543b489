/*
 * Constructs SurfaceManager objects that receive a PlayerProvider, a CoroutineScope and a Flow of
 * PlaybackSessionEvent. The constructor and create() store the three Providers, and every get()
 * reads them again. Each SurfaceManager therefore gets whatever each Provider supplies at that
 * call. newInstance() builds one directly from ready values.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import unnamed.Factory2;

public final class SurfaceManager_Factory implements Factory2<SurfaceManager> {
  private final Provider<PlayerProvider> playerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Typed as a read-only Flow, so the SurfaceManager can collect session events but cannot emit
   * through this reference.
   */
  private final Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsProvider;

  public SurfaceManager_Factory(Provider<PlayerProvider> playerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsProvider) {
    this.playerProvider = playerProvider;
    this.scopeProvider = scopeProvider;
    this.playbackSessionEventsProvider = playbackSessionEventsProvider;
  }

  @Override
  public SurfaceManager get() {
    return newInstance(playerProvider.get(), scopeProvider.get(), playbackSessionEventsProvider.get());
  }

  public static SurfaceManager_Factory create(Provider<PlayerProvider> playerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<Flow<PlaybackSessionEvent>> playbackSessionEventsProvider) {
    return new SurfaceManager_Factory(playerProvider, scopeProvider, playbackSessionEventsProvider);
  }

  public static SurfaceManager newInstance(PlayerProvider playerProvider, CoroutineScope scope,
      Flow<PlaybackSessionEvent> playbackSessionEvents) {
    return new SurfaceManager(playerProvider, scope, playbackSessionEvents);
  }
}
