/*
 * Yields the ConverterProvider that DefaultExtensionModule.converterProvider builds from a
 * PluginRegistry. The module is fixed at construction, while the registry comes from a provider at
 * call time; create and the constructor only store the two, so no module work happens until get
 * runs.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_ConverterProviderFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_ConverterProviderFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static ConverterProvider converterProvider(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    ConverterProvider converterProvider = defaultExtensionModule.converterProvider(pluginRegistry);
    return InjectionChecks.checkNotNull(converterProvider);
  }

  public static DefaultExtensionModule_ConverterProviderFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_ConverterProviderFactory(defaultExtensionModule, provider);
  }

  @Override
  public ConverterProvider get() {
    // A provider that returns something other than a PluginRegistry fails at this cast with a
    // ClassCastException before the module is reached.
    return DefaultExtensionModule_ConverterProviderFactory.converterProvider(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
