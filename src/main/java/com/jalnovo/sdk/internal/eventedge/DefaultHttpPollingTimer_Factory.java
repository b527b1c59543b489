/*
 * Builds a new DefaultHttpPollingTimer on each get() call from an RxConfigurationProvider resolved
 * at that moment and a transaction provider forwarded unresolved.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;

import javax.inject.Provider;

import unnamed.InjectionFactory;

public final class DefaultHttpPollingTimer_Factory implements InjectionFactory {
  /**
   * Typed to RxConfigurationProvider, unlike the ConfigurationProvider that the other timer and
   * manager factories take.
   */
  private final Provider<RxConfigurationProvider> configurationProvider;

  private final Provider transactionProvider;

  public DefaultHttpPollingTimer_Factory(Provider<RxConfigurationProvider> configurationProvider,
      Provider transactionProvider) {
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public DefaultHttpPollingTimer get() {
    // Only the configuration is resolved here; the timer receives the transaction Provider itself.
    return newInstance(configurationProvider.get(), transactionProvider);
  }

  public static DefaultHttpPollingTimer_Factory create(
      Provider<RxConfigurationProvider> configurationProvider,
      Provider transactionProvider) {
    return new DefaultHttpPollingTimer_Factory(configurationProvider, transactionProvider);
  }

  public static DefaultHttpPollingTimer newInstance(
      RxConfigurationProvider configurationProvider,
      Provider transactionProvider) {
    return new DefaultHttpPollingTimer(configurationProvider, transactionProvider);
  }
}
