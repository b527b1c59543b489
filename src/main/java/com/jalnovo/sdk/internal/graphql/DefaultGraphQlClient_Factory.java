/*
 * Builds DefaultGraphQlClient objects from configuration, a plugin registry, a location resolver,
 * a location sharing header updater and a Converter. get() resolves all five providers on each
 * call and passes the values to newInstance, which calls the DefaultGraphQlClient constructor in
 * the same order. create() wraps the providers in a new factory. The Converter here is the type
 * imported from the core networking package, not the ConverterProvider that
 * DefaultApolloGraphQlManager_Factory takes.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.internal.location.LocationResolver;
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DefaultGraphQlClient_Factory implements Factory2 {
  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<PluginRegistry> pluginRegistryProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider;

  private final Provider<Converter> converterProvider;

  public DefaultGraphQlClient_Factory(Provider<ConfigurationProvider> configurationProvider,
      Provider<PluginRegistry> pluginRegistryProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider,
      Provider<Converter> converterProvider) {
    this.configurationProvider = configurationProvider;
    this.pluginRegistryProvider = pluginRegistryProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.locationSharingHeaderUpdaterProvider = locationSharingHeaderUpdaterProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * No instance is cached, so each call yields a new client built from freshly resolved providers.
   */
  @Override
  public DefaultGraphQlClient get() {
    return newInstance(configurationProvider.get(), pluginRegistryProvider.get(), locationResolverProvider.get(), locationSharingHeaderUpdaterProvider.get(), converterProvider.get());
  }

  public static DefaultGraphQlClient_Factory create(
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PluginRegistry> pluginRegistryProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<LocationSharingHeaderUpdater> locationSharingHeaderUpdaterProvider,
      Provider<Converter> converterProvider) {
    return new DefaultGraphQlClient_Factory(configurationProvider, pluginRegistryProvider, locationResolverProvider, locationSharingHeaderUpdaterProvider, converterProvider);
  }

  /**
   * The parameters locationResolverProvider and locationSharingHeaderUpdaterProvider hold resolved
   * objects despite their names, and the constructor receives them directly.
   */
  public static DefaultGraphQlClient newInstance(ConfigurationProvider configurationProvider,
      PluginRegistry pluginRegistry, LocationResolver locationResolverProvider,
      LocationSharingHeaderUpdater locationSharingHeaderUpdaterProvider, Converter converter) {
    return new DefaultGraphQlClient(configurationProvider, pluginRegistry, locationResolverProvider, locationSharingHeaderUpdaterProvider, converter);
  }
}
