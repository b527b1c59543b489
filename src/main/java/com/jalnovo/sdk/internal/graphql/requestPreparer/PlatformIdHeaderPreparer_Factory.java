/*
 * create builds a factory over two providers; get resolves only the configuration provider and
 * passes it, with the transaction provider itself, to newInstance, which callers with a ready
 * ConfigurationProvider can use directly.
 */
package com.jalnovo.sdk.internal.graphql.requestPreparer;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import javax.inject.Provider;
import unnamed.Factory2;

/**
 * Builds a PlatformIdHeaderPreparer on each get(); the transaction provider is handed on as it is.
 */
public final class PlatformIdHeaderPreparer_Factory implements Factory2 {
  /**
   * Left unresolved because the preparer calls get on it in each prepareRequest, so every request
   * reads the transaction current at that time.
   */
  private final Provider<ServiceTransaction> transactionProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  public PlatformIdHeaderPreparer_Factory(Provider<ServiceTransaction> transactionProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    this.transactionProvider = transactionProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PlatformIdHeaderPreparer get() {
    // Resolved once per preparer, which then keeps that ConfigurationProvider for all its
    // requests.
    return newInstance(transactionProvider, configurationProvider.get());
  }

  public static PlatformIdHeaderPreparer_Factory create(Provider<ServiceTransaction> transactionProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    return new PlatformIdHeaderPreparer_Factory(transactionProvider, configurationProvider);
  }

  public static PlatformIdHeaderPreparer newInstance(Provider<ServiceTransaction> transactionProvider,
      ConfigurationProvider configurationProvider) {
    return new PlatformIdHeaderPreparer(transactionProvider, configurationProvider);
  }
}
