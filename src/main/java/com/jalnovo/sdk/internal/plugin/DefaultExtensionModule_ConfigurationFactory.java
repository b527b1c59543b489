/*
 * Supplies a ConfigurationProvider by asking the DefaultExtensionModule for one, given the
 * PluginRegistry from the stored provider. get gathers the registry and hands it with the module
 * to the static configuration method, which makes the module call and returns the value from
 * InjectionChecks.checkNotNull.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_ConfigurationFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_ConfigurationFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static ConfigurationProvider configuration(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    ConfigurationProvider configurationProvider = defaultExtensionModule.configuration(pluginRegistry);
    return InjectionChecks.checkNotNull(configurationProvider);
  }

  public static DefaultExtensionModule_ConfigurationFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_ConfigurationFactory(defaultExtensionModule, provider);
  }

  @Override
  public ConfigurationProvider get() {
    // The registry is fetched and cast on every call and nothing is cached, so each get reaches
    // the module again.
    return DefaultExtensionModule_ConfigurationFactory.configuration(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
