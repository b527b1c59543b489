/*
 * Builds a new ClapDelegate on each get() call from five providers: a PlaybackSessionId, a
 * PlayerProvider, a raw MutableSharedFlow of events, a session CoroutineScope and an
 * ExoPlaybackServiceConfiguration. get() reads them left to right and passes the values to
 * newInstance, which forwards them to the constructor in the same order. create is a static
 * shortcut for the constructor, and a caller can call newInstance directly with values already in
 * hand.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

import unnamed.Factory2;

public final class ClapDelegate_Factory implements Factory2 {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  /**
   * The field holds a Provider of PlayerProvider. get() unwraps it once, so the delegate receives
   * the PlayerProvider itself and not this wrapper.
   */
  private final Provider<PlayerProvider> playerProvider;

  private final Provider<MutableSharedFlow> eventsProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  private final Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider;

  public ClapDelegate_Factory(Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<MutableSharedFlow> eventsProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.playerProvider = playerProvider;
    this.eventsProvider = eventsProvider;
    this.sessionScopeProvider = sessionScopeProvider;
    this.playbackServiceConfigurationProvider = playbackServiceConfigurationProvider;
  }

  @Override
  public ClapDelegate get() {
    // If any provider throws, the providers after it in the argument list are never called and no
    // ClapDelegate is built.
    return newInstance(playbackSessionIdProvider.get(), playerProvider.get(), eventsProvider.get(), sessionScopeProvider.get(), playbackServiceConfigurationProvider.get());
  }

  public static ClapDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<MutableSharedFlow> eventsProvider,
      Provider<CoroutineScope> sessionScopeProvider,
      Provider<ExoPlaybackServiceConfiguration> playbackServiceConfigurationProvider) {
    return new ClapDelegate_Factory(playbackSessionIdProvider, playerProvider, eventsProvider, sessionScopeProvider, playbackServiceConfigurationProvider);
  }

  public static ClapDelegate newInstance(PlaybackSessionId playbackSessionId,
      PlayerProvider playerProvider, MutableSharedFlow events,
      CoroutineScope sessionScope,
      ExoPlaybackServiceConfiguration playbackServiceConfiguration) {
    return new ClapDelegate(playbackSessionId, playerProvider, events, sessionScope, playbackServiceConfiguration);
  }
}
