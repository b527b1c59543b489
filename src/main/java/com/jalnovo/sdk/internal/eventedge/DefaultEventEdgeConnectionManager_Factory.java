/*
 * Assembles a DefaultEventEdgeConnectionManager from eleven dependencies. They cover
 * configuration, sockets, HTTP envelope handling, event filtering, event subject updates, access
 * tokens, session references, connection upgrade timing and a dispatcher. get() resolves nine of
 * them at call time. It passes the other two, the transaction and session info providers, through
 * as Provider objects, so the manager can fetch those values itself when it needs them. A new
 * manager is built on every get() call, so whether callers share one depends on whoever holds and
 * calls this factory.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.sockets.EventSubjectUpdater;
import com.jalnovo.sdk.internal.sockets.SocketManager;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

public final class DefaultEventEdgeConnectionManager_Factory implements InjectionFactory {
  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<HttpEnvelopeManager> httpEnvelopeManagerProvider;

  private final Provider<EventEdgeFilterCache> eventFilterCacheProvider;

  /**
   * Untyped Provider, forwarded unresolved to the manager.
   */
  private final Provider transactionProvider;

  private final Provider<EventSubjectUpdater> subjectUpdaterProvider;

  /**
   * Also untyped, and likewise forwarded without being resolved.
   */
  private final Provider sessionInfoProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<SessionReferenceTable> sessionReferenceTableProvider;

  private final Provider<ConnectionUpgradeTimer> connectionUpgradeTimerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so building this factory does not
   * construct any dependency.
   */
  public DefaultEventEdgeConnectionManager_Factory(
      Provider<ConfigurationProvider> configurationProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<HttpEnvelopeManager> httpEnvelopeManagerProvider,
      Provider<EventEdgeFilterCache> eventFilterCacheProvider,
      Provider transactionProvider,
      Provider<EventSubjectUpdater> subjectUpdaterProvider,
      Provider sessionInfoProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<ConnectionUpgradeTimer> connectionUpgradeTimerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configurationProvider = configurationProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.httpEnvelopeManagerProvider = httpEnvelopeManagerProvider;
    this.eventFilterCacheProvider = eventFilterCacheProvider;
    this.transactionProvider = transactionProvider;
    this.subjectUpdaterProvider = subjectUpdaterProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionReferenceTableProvider = sessionReferenceTableProvider;
    this.connectionUpgradeTimerProvider = connectionUpgradeTimerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultEventEdgeConnectionManager get() {
    // Providers are queried left to right in parameter order, from configuration to dispatcher.
    // Any dependency that is costly to build or that fails is reached once per get() call, unless
    // its provider caches.
    return newInstance(configurationProvider.get(), socketManagerProvider.get(), httpEnvelopeManagerProvider.get(), eventFilterCacheProvider.get(), transactionProvider, subjectUpdaterProvider.get(), sessionInfoProvider, accessTokenProvider.get(), sessionReferenceTableProvider.get(), connectionUpgradeTimerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, keeping the same eleven-provider order.
   */
  public static DefaultEventEdgeConnectionManager_Factory create(
      Provider<ConfigurationProvider> configurationProvider,
      Provider<SocketManager> socketManagerProvider,
      Provider<HttpEnvelopeManager> httpEnvelopeManagerProvider,
      Provider<EventEdgeFilterCache> eventFilterCacheProvider,
      Provider transactionProvider,
      Provider<EventSubjectUpdater> subjectUpdaterProvider,
      Provider sessionInfoProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<SessionReferenceTable> sessionReferenceTableProvider,
      Provider<ConnectionUpgradeTimer> connectionUpgradeTimerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultEventEdgeConnectionManager_Factory(configurationProvider, socketManagerProvider, httpEnvelopeManagerProvider, eventFilterCacheProvider, transactionProvider, subjectUpdaterProvider, sessionInfoProvider, accessTokenProvider, sessionReferenceTableProvider, connectionUpgradeTimerProvider, dispatcherProvider);
  }

  public static DefaultEventEdgeConnectionManager newInstance(
      ConfigurationProvider configurationProvider, SocketManager socketManager,
      HttpEnvelopeManager httpEnvelopeManager, EventEdgeFilterCache eventFilterCache,
      Provider transactionProvider,
      EventSubjectUpdater subjectUpdater, Provider sessionInfoProvider,
      AccessTokenProvider accessTokenProvider, SessionReferenceTable sessionReferenceTable,
      ConnectionUpgradeTimer connectionUpgradeTimer, CoroutineDispatcher dispatcher) {
    // Arguments are positional and must follow the constructor's order exactly.
    // transactionProvider (fifth) and sessionInfoProvider (seventh) are both raw Providers, so
    // swapping them would still compile.
    return new DefaultEventEdgeConnectionManager(configurationProvider, socketManager, httpEnvelopeManager, eventFilterCache, transactionProvider, subjectUpdater, sessionInfoProvider, accessTokenProvider, sessionReferenceTable, connectionUpgradeTimer, dispatcher);
  }
}
