/*
 * Assembles DefaultSocketClient objects from ten providers held in fields. create() and the
 * constructor only store them; nothing is resolved until get(), which calls get() on nine of them
 * and passes the results, plus the unresolved transaction provider, to newInstance() in the client
 * constructor's order. Every get() call therefore builds a new client, and each resolved
 * dependency is whatever its provider returns at that moment.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider;
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.Factory2;

public final class DefaultSocketClient_Factory implements Factory2 {
  private final Provider configurationProvider;

  private final Provider accessTokenProvider;

  private final Provider accessContextUpdaterProvider;

  /**
   * Kept as a Provider end to end: get() never resolves it, leaving the client to look up
   * transactions when it needs one.
   */
  private final Provider transactionProvider;

  private final Provider sessionStateProvider;

  private final Provider messageQueueProvider;

  private final Provider edgeMessageValidatorProvider;

  private final Provider messageCryptoProvider;

  private final Provider socketConnectionHelperProvider;

  /**
   * Supplies the CoroutineDispatcher handed to the client; it is resolved once per get() call.
   */
  private final Provider dispatcherProvider;

  public DefaultSocketClient_Factory(Provider configurationProvider,
      Provider accessTokenProvider, Provider accessContextUpdaterProvider,
      Provider transactionProvider, Provider sessionStateProvider,
      Provider messageQueueProvider, Provider edgeMessageValidatorProvider,
      Provider messageCryptoProvider, Provider socketConnectionHelperProvider,
      Provider dispatcherProvider) {
    this.configurationProvider = configurationProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.transactionProvider = transactionProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.messageQueueProvider = messageQueueProvider;
    this.edgeMessageValidatorProvider = edgeMessageValidatorProvider;
    this.messageCryptoProvider = messageCryptoProvider;
    this.socketConnectionHelperProvider = socketConnectionHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * All ten parameters are raw Providers, so the compiler cannot catch two of them swapped; a
   * mix-up surfaces only as a ClassCastException from the casts in get(), or goes unnoticed if
   * both yield compatible types.
   */
  public static DefaultSocketClient_Factory create(Provider configurationProvider,
      Provider accessTokenProvider, Provider accessContextUpdaterProvider,
      Provider transactionProvider, Provider sessionStateProvider,
      Provider messageQueueProvider, Provider edgeMessageValidatorProvider,
      Provider messageCryptoProvider, Provider socketConnectionHelperProvider,
      Provider dispatcherProvider) {
    return new DefaultSocketClient_Factory(configurationProvider, accessTokenProvider, accessContextUpdaterProvider, transactionProvider, sessionStateProvider, messageQueueProvider, edgeMessageValidatorProvider, messageCryptoProvider, socketConnectionHelperProvider, dispatcherProvider);
  }

  public static DefaultSocketClient newInstance(ConfigurationProvider configurationProvider,
      AccessTokenProvider accessTokenProvider, AccessContextUpdater accessContextUpdaterProvider,
      Provider transactionProvider, InternalSessionStateProvider sessionStateProvider,
      MessageQueue<String> messageQueueProvider, EdgeMessageValidator edgeMessageValidatorProvider,
      MessageCrypto messageCryptoProvider, DefaultSocketConnectionHelper socketConnectionHelperProvider,
      CoroutineDispatcher dispatcherProvider) {
    return new DefaultSocketClient(configurationProvider, accessTokenProvider, accessContextUpdaterProvider, transactionProvider, sessionStateProvider, messageQueueProvider, edgeMessageValidatorProvider, messageCryptoProvider, socketConnectionHelperProvider, dispatcherProvider);
  }

  @Override
  public DefaultSocketClient get() {
    // The queue is cast to raw MessageQueue and accepted where MessageQueue<String> is expected,
    // an unchecked conversion, so its element type is not verified at this point.
    return newInstance((ConfigurationProvider) configurationProvider.get(), (AccessTokenProvider) accessTokenProvider.get(), (AccessContextUpdater) accessContextUpdaterProvider.get(), transactionProvider, (InternalSessionStateProvider) sessionStateProvider.get(), (MessageQueue) messageQueueProvider.get(), (EdgeMessageValidator) edgeMessageValidatorProvider.get(), (MessageCrypto) messageCryptoProvider.get(), (DefaultSocketConnectionHelper) socketConnectionHelperProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
