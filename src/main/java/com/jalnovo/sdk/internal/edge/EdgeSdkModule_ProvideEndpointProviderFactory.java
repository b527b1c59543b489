/*
 * Supplies an EndpointProvider by asking EdgeSdkModule.provideEndpointProvider for one. get()
 * resolves the configuration and dispatcher providers when it runs, but forwards the transaction
 * provider itself, so the module gets something it can query later. The static
 * provideEndpointProvider serves callers that already hold resolved values.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.NullChecks;
import unnamed.InjectionFactory;

public final class EdgeSdkModule_ProvideEndpointProviderFactory implements InjectionFactory {
  private final EdgeSdkModule module;

  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Raw Provider with no type argument; nothing in this class calls get() on it.
   */
  private final Provider transactionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EdgeSdkModule_ProvideEndpointProviderFactory(EdgeSdkModule module,
      Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.transactionProvider = transactionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static EdgeSdkModule_ProvideEndpointProviderFactory create(EdgeSdkModule module,
      Provider<ConfigurationProvider> configurationProvider,
      Provider transactionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EdgeSdkModule_ProvideEndpointProviderFactory(module, configurationProvider, transactionProvider, dispatcherProvider);
  }

  public static EndpointProvider provideEndpointProvider(EdgeSdkModule module,
      ConfigurationProvider configurationProvider,
      Provider transactionProvider, CoroutineDispatcher dispatcherProvider) {
    // The module is asked again on each call, so whether callers share one EndpointProvider
    // depends on that module method; its result passes through NullChecks.requireNonNull.
    return NullChecks.requireNonNull(module.provideEndpointProvider(configurationProvider, transactionProvider, dispatcherProvider));
  }

  @Override
  public EndpointProvider get() {
    return provideEndpointProvider(module, configurationProvider.get(), transactionProvider, dispatcherProvider.get());
  }
}
