/*
 * Assembles DefaultSocketManager objects from twelve providers, one of them yielding the
 * SocketClient. The constructor and create() only store the providers; on each get() ten are
 * resolved and cast to their declared types, while the transaction and session-info providers are
 * passed through as Providers, so newInstance() receives a mix of values and providers in the
 * manager constructor's parameter order. Each get() builds a new manager.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatusTransformer;
import com.jalnovo.sdk.internal.eventedge.EventEdgeFilterCache;
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable;
import com.jalnovo.sdk.internal.events.MessageEmitter;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;

public final class DefaultSocketManager_Factory implements Factory2 {
  /**
   * Its value is cast to the SocketClient interface, so any implementation bound to this provider
   * is accepted, not only DefaultSocketClient.
   */
  private final Provider clientProvider;

  private final Provider transactionProvider;

  private final Provider configurationProvider;

  private final Provider subjectUpdaterProvider;

  private final Provider eventFilterCacheProvider;

  private final Provider sessionReferenceTableProvider;

  private final Provider messageEmitterProvider;

  private final Provider authComposerProvider;

  private final Provider statusTransformerProvider;

  private final Provider accessTokenProvider;

  /**
   * Along with transactionProvider, one of the two providers the manager receives unresolved, so
   * it is the manager, not this factory, that decides when their values are read.
   */
  private final Provider sessionInfoProvider;

  private final Provider dispatcherProvider;

  public DefaultSocketManager_Factory(Provider clientProvider,
      Provider transactionProvider, Provider configurationProvider,
      Provider subjectUpdaterProvider, Provider eventFilterCacheProvider,
      Provider sessionReferenceTableProvider, Provider messageEmitterProvider,
      Provider authComposerProvider, Provider statusTransformerProvider,
      Provider accessTokenProvider, Provider sessionInfoProvider,
      Provider dispatcherProvider) {
    this.clientProvider = clientProvider;
    this.transactionProvider = transactionProvider;
    this.configurationProvider = configurationProvider;
    this.subjectUpdaterProvider = subjectUpdaterProvider;
    this.eventFilterCacheProvider = eventFilterCacheProvider;
    this.sessionReferenceTableProvider = sessionReferenceTableProvider;
    this.messageEmitterProvider = messageEmitterProvider;
    this.authComposerProvider = authComposerProvider;
    this.statusTransformerProvider = statusTransformerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Takes all twelve providers as raw Provider, so the compiler cannot catch two swapped
   * arguments; such a swap shows up as a ClassCastException in get(), or goes unnoticed when both
   * providers yield the same type.
   */
  public static DefaultSocketManager_Factory create(Provider clientProvider,
      Provider transactionProvider, Provider configurationProvider,
      Provider subjectUpdaterProvider, Provider eventFilterCacheProvider,
      Provider sessionReferenceTableProvider, Provider messageEmitterProvider,
      Provider authComposerProvider, Provider statusTransformerProvider,
      Provider accessTokenProvider, Provider sessionInfoProvider,
      Provider dispatcherProvider) {
    return new DefaultSocketManager_Factory(clientProvider, transactionProvider, configurationProvider, subjectUpdaterProvider, eventFilterCacheProvider, sessionReferenceTableProvider, messageEmitterProvider, authComposerProvider, statusTransformerProvider, accessTokenProvider, sessionInfoProvider, dispatcherProvider);
  }

  /**
   * Receives resolved values except for transactionProvider and sessionInfoProvider, which stay
   * Providers; the parameter names keep the Provider suffix even where a resolved value is
   * expected.
   */
  public static DefaultSocketManager newInstance(SocketClient clientProvider,
      Provider transactionProvider, ConfigurationProvider configurationProvider,
      EventSubjectUpdater subjectUpdaterProvider, EventEdgeFilterCache eventFilterCacheProvider,
      SessionReferenceTable sessionReferenceTableProvider,
      MessageEmitter messageEmitterProvider,
      AuthenticationMessageComposer authComposerProvider,
      EnvelopeStatusTransformer statusTransformerProvider,
      AccessTokenProvider accessTokenProvider, Provider sessionInfoProvider,
      CoroutineDispatcher dispatcherProvider) {
    return new DefaultSocketManager(clientProvider, transactionProvider, configurationProvider, subjectUpdaterProvider, eventFilterCacheProvider, sessionReferenceTableProvider, messageEmitterProvider, authComposerProvider, statusTransformerProvider, accessTokenProvider, sessionInfoProvider, dispatcherProvider);
  }

  @Override
  public DefaultSocketManager get() {
    // Arguments are evaluated left to right, so the client provider is asked first; if any
    // provider or cast throws, no manager is created and the later providers are not consulted.
    return newInstance((SocketClient) clientProvider.get(), transactionProvider, (ConfigurationProvider) configurationProvider.get(), (EventSubjectUpdater) subjectUpdaterProvider.get(), (EventEdgeFilterCache) eventFilterCacheProvider.get(), (SessionReferenceTable) sessionReferenceTableProvider.get(), (MessageEmitter) messageEmitterProvider.get(), (AuthenticationMessageComposer) authComposerProvider.get(), (EnvelopeStatusTransformer) statusTransformerProvider.get(), (AccessTokenProvider) accessTokenProvider.get(), sessionInfoProvider, (CoroutineDispatcher) dispatcherProvider.get());
  }
}
