/*
 * Builds a new DefaultConnectionUpgradeTimer each time get() is called. The configuration provider
 * and coroutine dispatcher are resolved from their providers at that moment. The transaction
 * provider is handed to the timer unresolved, which leaves the timer to decide when to call get().
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

public final class DefaultConnectionUpgradeTimer_Factory implements InjectionFactory {
  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Untyped Provider that is kept and forwarded without ever being resolved here.
   */
  private final Provider transactionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultConnectionUpgradeTimer_Factory(
      Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultConnectionUpgradeTimer get() {
    return newInstance(configurationProvider.get(), transactionProvider, dispatcherProvider.get());
  }

  public static DefaultConnectionUpgradeTimer_Factory create(
      Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultConnectionUpgradeTimer_Factory(configurationProvider, transactionProvider, dispatcherProvider);
  }

  /**
   * Static path for callers that already hold a ConfigurationProvider and a dispatcher; it adds no
   * null checks of its own.
   */
  public static DefaultConnectionUpgradeTimer newInstance(ConfigurationProvider configurationProvider,
      Provider transactionProvider, CoroutineDispatcher dispatcher) {
    return new DefaultConnectionUpgradeTimer(configurationProvider, transactionProvider, dispatcher);
  }
}
