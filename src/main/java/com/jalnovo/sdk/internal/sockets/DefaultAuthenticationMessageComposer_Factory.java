/*
 * Builds DefaultAuthenticationMessageComposer objects from four providers stored at construction.
 * Each get() call makes a new composer: the configuration and token providers are resolved right
 * then, while the transaction and session-info-extension providers are passed through unresolved,
 * leaving the composer to decide when to fetch their values.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultAuthenticationMessageComposer_Factory implements Factory2 {
  private final Provider transactionProvider;

  private final Provider sessionInfoExtensionProvider;

  private final Provider configurationProvider;

  private final Provider tokenProvider;

  public DefaultAuthenticationMessageComposer_Factory(Provider transactionProvider,
      Provider sessionInfoExtensionProvider, Provider configurationProvider,
      Provider tokenProvider) {
    this.transactionProvider = transactionProvider;
    this.sessionInfoExtensionProvider = sessionInfoExtensionProvider;
    this.configurationProvider = configurationProvider;
    this.tokenProvider = tokenProvider;
  }

  public static DefaultAuthenticationMessageComposer_Factory create(
      Provider transactionProvider, Provider sessionInfoExtensionProvider,
      Provider configurationProvider, Provider tokenProvider) {
    return new DefaultAuthenticationMessageComposer_Factory(transactionProvider, sessionInfoExtensionProvider, configurationProvider, tokenProvider);
  }

  /**
   * Takes already-resolved configuration and token values, so a composer can be built directly
   * without a factory instance.
   */
  public static DefaultAuthenticationMessageComposer newInstance(
      Provider transactionProvider, Provider sessionInfoExtensionProvider,
      ConfigurationProvider configurationProvider, AccessTokenProvider tokenProvider) {
    return new DefaultAuthenticationMessageComposer(transactionProvider, sessionInfoExtensionProvider, configurationProvider, tokenProvider);
  }

  @Override
  public DefaultAuthenticationMessageComposer get() {
    // The raw Provider results are cast to their expected types; a provider that yields some other
    // type fails here with ClassCastException, not when the factory is created.
    return newInstance(transactionProvider, sessionInfoExtensionProvider, (ConfigurationProvider) configurationProvider.get(), (AccessTokenProvider) tokenProvider.get());
  }
}
