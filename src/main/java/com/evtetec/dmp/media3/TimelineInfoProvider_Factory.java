/*
 * Wires a TimelineInfoProvider from five dependencies: the player source, a LivePointProvider, a
 * MediaItemPayloadProvider, the session CoroutineScope and a mutable shared flow of session
 * events. Each get() resolves all five Providers in that order and hands them to newInstance(),
 * which only calls the constructor. Because the events flow is the mutable variant, the built
 * provider can emit events as well as observe them, unlike the read-only Flow given to
 * SurfaceManager.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionEvent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class TimelineInfoProvider_Factory implements Factory2<TimelineInfoProvider> {
  private final Provider<PlayerProvider> playerProvider;

  private final Provider<LivePointProvider> livePointProvider;

  private final Provider<MediaItemPayloadProvider> mediaItemPayloadProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  /**
   * MutableSharedFlow exposes emit and tryEmit, so whoever receives this value can publish
   * PlaybackSessionEvent values to the collectors of that same flow.
   */
  private final Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider;

  public TimelineInfoProvider_Factory(Provider<PlayerProvider> playerProvider,
      Provider<LivePointProvider> livePointProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    this.playerProvider = playerProvider;
    this.livePointProvider = livePointProvider;
    this.mediaItemPayloadProvider = mediaItemPayloadProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public TimelineInfoProvider get() {
    // If one Provider throws, the later ones are not asked and no TimelineInfoProvider is built.
    return newInstance(playerProvider.get(), livePointProvider.get(), mediaItemPayloadProvider.get(), sessionScopeProvider.get(), eventsProvider.get());
  }

  public static TimelineInfoProvider_Factory create(Provider<PlayerProvider> playerProvider,
      Provider<LivePointProvider> livePointProvider,
      Provider<MediaItemPayloadProvider> mediaItemPayloadProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<MutableSharedFlow<PlaybackSessionEvent>> eventsProvider) {
    return new TimelineInfoProvider_Factory(playerProvider, livePointProvider, mediaItemPayloadProvider, sessionScopeProvider, eventsProvider);
  }

  /**
   * Argument order mirrors the constructor. All five parameter types differ, so a reordering would
   * fail to compile rather than silently mix up dependencies.
   */
  public static TimelineInfoProvider newInstance(PlayerProvider playerProvider,
      LivePointProvider livePointProvider, MediaItemPayloadProvider mediaItemPayloadProvider,
      CoroutineScope sessionScope, MutableSharedFlow<PlaybackSessionEvent> _events) {
    return new TimelineInfoProvider(playerProvider, livePointProvider, mediaItemPayloadProvider, sessionScope, _events);
  }
}
