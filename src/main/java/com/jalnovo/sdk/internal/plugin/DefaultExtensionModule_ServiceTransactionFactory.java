/*
 * Supplies the ServiceTransaction that DefaultExtensionModule.serviceTransaction returns for a
 * PluginRegistry. Data flows from the provider to the registry, then with the module into the
 * static serviceTransaction, then from the module through InjectionChecks.checkNotNull to the
 * caller of get.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_ServiceTransactionFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_ServiceTransactionFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_ServiceTransactionFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_ServiceTransactionFactory(defaultExtensionModule, provider);
  }

  /**
   * Usable without a factory instance: callers that already hold the module and registry get the
   * same checked result that get would give.
   */
  public static ServiceTransaction serviceTransaction(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    ServiceTransaction serviceTransaction = defaultExtensionModule.serviceTransaction(pluginRegistry);
    return InjectionChecks.checkNotNull(serviceTransaction);
  }

  @Override
  public ServiceTransaction get() {
    return DefaultExtensionModule_ServiceTransactionFactory.serviceTransaction(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
