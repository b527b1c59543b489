/*
 * Builds a new DefaultHttpEnvelopeManager on each get() call. Six of its seven inputs are resolved
 * at that moment: the HTTP envelope client, event edge filter cache, polling timer, envelope
 * buffer factory, configuration and dispatcher. The transaction provider is forwarded as a
 * Provider. The client, cache, timer and buffer factory fields use their own types rather than the
 * Default classes, so the bound providers choose the implementations.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

public final class DefaultHttpEnvelopeManager_Factory implements InjectionFactory {
  /**
   * Untyped and first in every argument list; it is never resolved here.
   */
  private final Provider transactionProvider;

  private final Provider<HttpEnvelopeClient> clientProvider;

  private final Provider<EventEdgeFilterCache> eventEdgeFilterCacheProvider;

  private final Provider<HttpPollingTimer> pollTimerProvider;

  private final Provider<EnvelopeBufferFactory> envelopeBufferFactoryProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores providers only; building the factory constructs no dependency.
   */
  public DefaultHttpEnvelopeManager_Factory(
      Provider transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<EventEdgeFilterCache> eventEdgeFilterCacheProvider,
      Provider<HttpPollingTimer> pollTimerProvider,
      Provider<EnvelopeBufferFactory> envelopeBufferFactoryProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.transactionProvider = transactionProvider;
    this.clientProvider = clientProvider;
    this.eventEdgeFilterCacheProvider = eventEdgeFilterCacheProvider;
    this.pollTimerProvider = pollTimerProvider;
    this.envelopeBufferFactoryProvider = envelopeBufferFactoryProvider;
    this.configurationProvider = configurationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultHttpEnvelopeManager get() {
    // Providers are queried left to right: client, filter cache, polling timer, buffer factory,
    // configuration, dispatcher. If one provider throws, the later ones are not reached.
    return newInstance(transactionProvider, clientProvider.get(), eventEdgeFilterCacheProvider.get(), pollTimerProvider.get(), envelopeBufferFactoryProvider.get(), configurationProvider.get(), dispatcherProvider.get());
  }

  public static DefaultHttpEnvelopeManager_Factory create(
      Provider transactionProvider,
      Provider<HttpEnvelopeClient> clientProvider,
      Provider<EventEdgeFilterCache> eventEdgeFilterCacheProvider,
      Provider<HttpPollingTimer> pollTimerProvider,
      Provider<EnvelopeBufferFactory> envelopeBufferFactoryProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultHttpEnvelopeManager_Factory(transactionProvider, clientProvider, eventEdgeFilterCacheProvider, pollTimerProvider, envelopeBufferFactoryProvider, configurationProvider, dispatcherProvider);
  }

  /**
   * Positional arguments must match the DefaultHttpEnvelopeManager constructor order, with the raw
   * transaction provider first.
   */
  public static DefaultHttpEnvelopeManager newInstance(
      Provider transactionProvider, HttpEnvelopeClient client,
      EventEdgeFilterCache eventEdgeFilterCache, HttpPollingTimer pollTimer,
      EnvelopeBufferFactory envelopeBufferFactory, ConfigurationProvider configurationProvider,
      CoroutineDispatcher dispatcher) {
    return new DefaultHttpEnvelopeManager(transactionProvider, client, eventEdgeFilterCache, pollTimer, envelopeBufferFactory, configurationProvider, dispatcher);
  }
}
