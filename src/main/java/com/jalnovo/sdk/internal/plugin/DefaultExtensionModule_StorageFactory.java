/*
 * Supplies the Storage object from DefaultExtensionModule.storage for injection, taking the
 * PluginRegistry from the stored provider each time get is called. The static storage method
 * performs the module call and the InjectionChecks.checkNotNull step.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.core.Storage;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_StorageFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_StorageFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_StorageFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_StorageFactory(defaultExtensionModule, provider);
  }

  public static Storage storage(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    Storage storage = defaultExtensionModule.storage(pluginRegistry);
    return InjectionChecks.checkNotNull(storage);
  }

  @Override
  public Storage get() {
    // Nothing is kept between calls, so repeated get calls each fetch a registry and call the
    // module again.
    return DefaultExtensionModule_StorageFactory.storage(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
