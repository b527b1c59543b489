/*
 * Builds ExchangeRefreshTokenEventProcessor objects from five providers: transaction, access
 * token, token exchange manager, extension instance and internal session state. The constructor
 * and create only store the providers. On each get, four of them are resolved, and the transaction
 * provider is forwarded unresolved so the processor can query it itself. newInstance is the direct
 * constructor call behind get.
 */
package com.jalnovo.sdk.internal.sockets.processors;

import com.jalnovo.sdk.internal.session.InternalSessionStateProvider;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;
import com.jalnovo.sdk.internal.token.TokenExchangeManager;
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;

import javax.inject.Provider;

import unnamed.Factory2;

public final class ExchangeRefreshTokenEventProcessor_Factory implements Factory2 {
  private final Provider transactionProvider;

  /**
   * Despite its name, this provider yields an AccessTokenProvider, which get resolves and passes
   * as the processor's second constructor argument.
   */
  private final Provider<AccessTokenProvider> accessContextProvider;

  private final Provider<TokenExchangeManager> tokenExchangeManagerProvider;

  private final Provider<ExtensionInstanceProvider> extensionProvider;

  private final Provider<InternalSessionStateProvider> internalSessionStateProvider;

  /**
   * There are no null checks, so a null provider fails only when get calls it. For
   * transactionProvider, that happens only when the processor does.
   */
  public ExchangeRefreshTokenEventProcessor_Factory(Provider transactionProvider,
      Provider<AccessTokenProvider> accessContextProvider,
      Provider<TokenExchangeManager> tokenExchangeManagerProvider,
      Provider<ExtensionInstanceProvider> extensionProvider,
      Provider<InternalSessionStateProvider> internalSessionStateProvider) {
    this.transactionProvider = transactionProvider;
    this.accessContextProvider = accessContextProvider;
    this.tokenExchangeManagerProvider = tokenExchangeManagerProvider;
    this.extensionProvider = extensionProvider;
    this.internalSessionStateProvider = internalSessionStateProvider;
  }

  @Override
  public ExchangeRefreshTokenEventProcessor get() {
    // Arguments are resolved left to right in constructor order. transactionProvider is the only
    // one passed as a provider rather than a value.
    return newInstance(transactionProvider, accessContextProvider.get(), tokenExchangeManagerProvider.get(), extensionProvider.get(), internalSessionStateProvider.get());
  }

  /**
   * Creates a factory for {@link ExchangeRefreshTokenEventProcessor} instances.
   */
  public static ExchangeRefreshTokenEventProcessor_Factory create(
      Provider transactionProvider,
      Provider<AccessTokenProvider> accessContextProvider,
      Provider<TokenExchangeManager> tokenExchangeManagerProvider,
      Provider<ExtensionInstanceProvider> extensionProvider,
      Provider<InternalSessionStateProvider> internalSessionStateProvider) {
    return new ExchangeRefreshTokenEventProcessor_Factory(transactionProvider, accessContextProvider, tokenExchangeManagerProvider, extensionProvider, internalSessionStateProvider);
  }

  /**
   * Proxies {@link ExchangeRefreshTokenEventProcessor#ExchangeRefreshTokenEventProcessor(Provider, AccessTokenProvider, TokenExchangeManager, ExtensionInstanceProvider, InternalSessionStateProvider)}.
   */
  public static ExchangeRefreshTokenEventProcessor newInstance(
      Provider transactionProvider, AccessTokenProvider accessContextProvider,
      TokenExchangeManager tokenExchangeManagerProvider,
      ExtensionInstanceProvider extensionProvider,
      InternalSessionStateProvider internalSessionStateProvider) {
    // Here tokenExchangeManagerProvider is already a resolved TokenExchangeManager, not a
    // provider. Of the five parameters, only transactionProvider remains a Provider.
    return new ExchangeRefreshTokenEventProcessor(transactionProvider, accessContextProvider, tokenExchangeManagerProvider, extensionProvider, internalSessionStateProvider);
  }
}
