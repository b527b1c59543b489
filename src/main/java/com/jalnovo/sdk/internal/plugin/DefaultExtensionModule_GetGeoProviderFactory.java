/*
 * Obtains a GeoProvider from DefaultExtensionModule.getGeoProvider for injection. get pulls a
 * PluginRegistry from the stored provider and routes it, with the module, through the static
 * getGeoProvider, which returns the module's result after InjectionChecks.checkNotNull.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.location.GeoProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_GetGeoProviderFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_GetGeoProviderFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_GetGeoProviderFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_GetGeoProviderFactory(defaultExtensionModule, provider);
  }

  public static GeoProvider getGeoProvider(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    GeoProvider geoProvider = defaultExtensionModule.getGeoProvider(pluginRegistry);
    // Whatever checkNotNull returns for the module's GeoProvider is what both direct callers of
    // this method and callers of get receive.
    return InjectionChecks.checkNotNull(geoProvider);
  }

  @Override
  public GeoProvider get() {
    return DefaultExtensionModule_GetGeoProviderFactory.getGeoProvider(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
