/*
 * Assembles a DefaultEventEdgeManager from thirteen dependencies. They are a connection manager;
 * three event processors for token refresh, refresh-token exchange and age verification; a session
 * reference table; envelope storage; configuration; access tokens; a session info updater; an
 * extension registry; a dispatcher; and two raw providers for transactions and session info. get()
 * resolves the eleven typed providers at call time and forwards the two raw ones untouched, so the
 * manager looks those values up itself later. Each get() call constructs a new manager and queries
 * every typed provider again, so any sharing depends on how those providers behave.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.session.SessionInfoUpdater;
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor;
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor;
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.plugin.ExtensionRegistry;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

public final class DefaultEventEdgeManager_Factory implements InjectionFactory {
  /**
   * Untyped Provider placed first in every argument list; it is never resolved here.
   */
  private final Provider transactionProvider;

  /**
   * Typed to EventEdgeConnectionManager rather than the Default class, so the provider decides
   * which implementation the manager receives.
   */
  private final Provider<EventEdgeConnectionManager> eventEdgeConnectionManagerProvider;

  private final Provider<TokenRefreshEventProcessor> tokenRefreshEventProcessorProvider;

  private final Provider<ExchangeRefreshTokenEventProcessor> exchangeRefreshTokenEventProcessorProvider;

  private final Provider<AgeVerificationEventProcessor> ageVerificationEventProcessorProvider;

  private final Provider<SessionReferenceTable> sessionReferenceTableProvider;

  /**
   * Also typed to EnvelopeStorage rather than DefaultEnvelopeStorage, so the bound provider
   * chooses what is passed in.
   */
  private final Provider<EnvelopeStorage> envelopeStorageProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Untyped like transactionProvider, and likewise forwarded unresolved.
   */
  private final Provider sessionInfoProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

  private final Provider<ExtensionRegistry> extensionRegistryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Just stores the thirteen providers; no dependency is built until get() runs.
   */
  public DefaultEventEdgeManager_Factory(
      Provider transactionProvider,
      Provider<EventEdgeConnectionManager> eventEdgeConnectionManagerProvider,
      Provider<TokenRefreshEventProcessor> tokenRefreshEventProcessorProvider,
      Provider<ExchangeRefreshTokenEventProcessor> exchangeRefreshTokenEventProcessorProvider,
      Provider<AgeVerificationEventProcessor> ageVerificationEventProcessorProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<EnvelopeStorage> envelopeStorageProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider sessionInfoProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider,
      Provider<ExtensionRegistry> extensionRegistryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.transactionProvider = transactionProvider;
    this.eventEdgeConnectionManagerProvider = eventEdgeConnectionManagerProvider;
    this.tokenRefreshEventProcessorProvider = tokenRefreshEventProcessorProvider;
    this.exchangeRefreshTokenEventProcessorProvider = exchangeRefreshTokenEventProcessorProvider;
    this.ageVerificationEventProcessorProvider = ageVerificationEventProcessorProvider;
    this.sessionReferenceTableProvider = sessionReferenceTableProvider;
    this.envelopeStorageProvider = envelopeStorageProvider;
    this.configurationProvider = configurationProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoUpdaterProvider = sessionInfoUpdaterProvider;
    this.extensionRegistryProvider = extensionRegistryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultEventEdgeManager get() {
    // Evaluation runs left to right: first the connection manager, then the three processors, the
    // session reference table, storage, configuration, access tokens, updater, registry and
    // dispatcher. If a provider throws, construction stops before the later providers are queried.
    return newInstance(transactionProvider, eventEdgeConnectionManagerProvider.get(), tokenRefreshEventProcessorProvider.get(), exchangeRefreshTokenEventProcessorProvider.get(), ageVerificationEventProcessorProvider.get(), sessionReferenceTableProvider.get(), envelopeStorageProvider.get(), configurationProvider.get(), sessionInfoProvider, accessTokenProvider.get(), sessionInfoUpdaterProvider.get(), extensionRegistryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static DefaultEventEdgeManager_Factory create(
      Provider transactionProvider,
      Provider<EventEdgeConnectionManager> eventEdgeConnectionManagerProvider,
      Provider<TokenRefreshEventProcessor> tokenRefreshEventProcessorProvider,
      Provider<ExchangeRefreshTokenEventProcessor> exchangeRefreshTokenEventProcessorProvider,
      Provider<AgeVerificationEventProcessor> ageVerificationEventProcessorProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<EnvelopeStorage> envelopeStorageProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider sessionInfoProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionInfoUpdater> sessionInfoUpdaterProvider,
      Provider<ExtensionRegistry> extensionRegistryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultEventEdgeManager_Factory(transactionProvider, eventEdgeConnectionManagerProvider, tokenRefreshEventProcessorProvider, exchangeRefreshTokenEventProcessorProvider, ageVerificationEventProcessorProvider, sessionReferenceTableProvider, envelopeStorageProvider, configurationProvider, sessionInfoProvider, accessTokenProvider, sessionInfoUpdaterProvider, extensionRegistryProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values except for the first and ninth arguments, which stay raw Providers. Both
   * are untyped, so swapping them compiles but wires the wrong dependency.
   */
  public static DefaultEventEdgeManager newInstance(
      Provider transactionProvider,
      EventEdgeConnectionManager eventEdgeConnectionManager,
      TokenRefreshEventProcessor tokenRefreshEventProcessor,
      ExchangeRefreshTokenEventProcessor exchangeRefreshTokenEventProcessor,
      AgeVerificationEventProcessor ageVerificationEventProcessor,
      SessionReferenceTable sessionReferenceTable, EnvelopeStorage envelopeStorage,
      ConfigurationProvider configurationProvider, Provider sessionInfoProvider,
      AccessTokenProvider accessTokenProvider, SessionInfoUpdater sessionInfoUpdater,
      ExtensionRegistry extensionRegistry, CoroutineDispatcher dispatcher) {
    // Passes every argument straight to the DefaultEventEdgeManager constructor in the same order,
    // so this list must be kept in step with that constructor.
    return new DefaultEventEdgeManager(transactionProvider, eventEdgeConnectionManager, tokenRefreshEventProcessor, exchangeRefreshTokenEventProcessor, ageVerificationEventProcessor, sessionReferenceTable, envelopeStorage, configurationProvider, sessionInfoProvider, accessTokenProvider, sessionInfoUpdater, extensionRegistry, dispatcher);
  }
}
