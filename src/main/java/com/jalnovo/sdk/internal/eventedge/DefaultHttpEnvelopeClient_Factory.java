/*
 * Builds a new DefaultHttpEnvelopeClient on each get() call from a ConverterProvider, a Converter,
 * a PluginRegistry and a coroutine dispatcher. All four are resolved from their providers at that
 * moment. Unlike the other multi-dependency factories here, it forwards nothing unresolved, so the
 * client receives only concrete values.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.InjectionFactory;

public final class DefaultHttpEnvelopeClient_Factory implements InjectionFactory {
  private final Provider<ConverterProvider> converterProvider;

  private final Provider<Converter> eventEdgeConverterProvider;

  private final Provider<PluginRegistry> pluginRegistryProvider;

  /**
   * Supplies the CoroutineDispatcher the client is built with; which dispatcher that is depends on
   * the provider bound here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultHttpEnvelopeClient_Factory(Provider<ConverterProvider> converterProvider,
      Provider<Converter> eventEdgeConverterProvider,
      Provider<PluginRegistry> pluginRegistryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.converterProvider = converterProvider;
    this.eventEdgeConverterProvider = eventEdgeConverterProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultHttpEnvelopeClient get() {
    // Resolution order follows the parameters: converter provider, Converter, plugin registry,
    // then dispatcher.
    return newInstance(converterProvider.get(), eventEdgeConverterProvider.get(), pluginRegistryProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultHttpEnvelopeClient_Factory create(
      Provider<ConverterProvider> converterProvider,
      Provider<Converter> eventEdgeConverterProvider,
      Provider<PluginRegistry> pluginRegistryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultHttpEnvelopeClient_Factory(converterProvider, eventEdgeConverterProvider, pluginRegistryProvider, ioDispatcherProvider);
  }

  /**
   * The second parameter is a Converter instance, not a provider, even though it keeps the
   * provider-style name.
   */
  public static DefaultHttpEnvelopeClient newInstance(ConverterProvider converterProvider,
      Converter eventEdgeConverterProvider, PluginRegistry pluginRegistry,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultHttpEnvelopeClient(converterProvider, eventEdgeConverterProvider, pluginRegistry, ioDispatcher);
  }
}
