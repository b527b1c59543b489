/*
 * Supplies HdcpRecoveryDelegate objects from five injected providers: a session id, a retry
 * config, a coroutine scope, a PlayerProvider and a flow of playback service events. create()
 * wraps the providers in a factory. get() resolves every provider once per call and passes the
 * values, in constructor order, to newInstance. newInstance does the construction and can also be
 * called directly with ready-made values.
 */
package com.evtetec.dmp.media3.recovery;

import com.evtetec.dmp.PlaybackSessionId;
import com.evtetec.dmp.RetryConfig;
import com.evtetec.dmp.media3.PlayerProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import unnamed.Factory2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HdcpRecoveryDelegate_Factory implements Factory2 {
  private final Provider<PlaybackSessionId> playbackSessionIdProvider;

  private final Provider<RetryConfig> retryConfigProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PlayerProvider> playerProvider;

  // The raw Flow type means the element type of the service events is not checked when the flow is
  // passed on.
  private final Provider<Flow> playbackServiceEventsProvider;

  public HdcpRecoveryDelegate_Factory(Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<RetryConfig> retryConfigProvider, Provider<CoroutineScope> scopeProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<Flow> playbackServiceEventsProvider) {
    this.playbackSessionIdProvider = playbackSessionIdProvider;
    this.retryConfigProvider = retryConfigProvider;
    this.scopeProvider = scopeProvider;
    this.playerProvider = playerProvider;
    this.playbackServiceEventsProvider = playbackServiceEventsProvider;
  }

  @Override
  public HdcpRecoveryDelegate get() {
    // Each get() yields a new delegate built from whatever the five providers return at that
    // moment, so no value from an earlier call is reused.
    return newInstance(playbackSessionIdProvider.get(), retryConfigProvider.get(), scopeProvider.get(), playerProvider.get(), playbackServiceEventsProvider.get());
  }

  public static HdcpRecoveryDelegate_Factory create(
      Provider<PlaybackSessionId> playbackSessionIdProvider,
      Provider<RetryConfig> retryConfigProvider, Provider<CoroutineScope> scopeProvider,
      Provider<PlayerProvider> playerProvider,
      Provider<Flow> playbackServiceEventsProvider) {
    return new HdcpRecoveryDelegate_Factory(playbackSessionIdProvider, retryConfigProvider, scopeProvider, playerProvider, playbackServiceEventsProvider);
  }

  public static HdcpRecoveryDelegate newInstance(PlaybackSessionId playbackSessionId,
      RetryConfig retryConfig, CoroutineScope scope, PlayerProvider playerProvider,
      Flow playbackServiceEvents) {
    return new HdcpRecoveryDelegate(playbackSessionId, retryConfig, scope, playerProvider, playbackServiceEvents);
  }
}
