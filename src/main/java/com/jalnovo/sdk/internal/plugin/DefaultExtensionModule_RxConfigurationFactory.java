/*
 * Yields the RxConfigurationProvider that DefaultExtensionModule.rxConfiguration creates from a
 * PluginRegistry. The module is fixed at construction and the registry is looked up lazily through
 * its provider, so the registry is only requested when get is called.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_RxConfigurationFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_RxConfigurationFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_RxConfigurationFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_RxConfigurationFactory(defaultExtensionModule, provider);
  }

  public static RxConfigurationProvider rxConfiguration(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    RxConfigurationProvider rxConfigurationProvider = defaultExtensionModule.rxConfiguration(pluginRegistry);
    return InjectionChecks.checkNotNull(rxConfigurationProvider);
  }

  @Override
  public RxConfigurationProvider get() {
    // The cast assumes the provider yields a PluginRegistry; any other type raises
    // ClassCastException here, before rxConfiguration and the module call run.
    return DefaultExtensionModule_RxConfigurationFactory.rxConfiguration(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
