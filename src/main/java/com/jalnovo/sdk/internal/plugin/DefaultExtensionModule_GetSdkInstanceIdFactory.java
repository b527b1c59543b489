/*
 * Provides the SDK instance id string by calling DefaultExtensionModule.getSdkInstanceId with a
 * PluginRegistry taken from the stored provider. Nothing is kept between calls, so each get asks
 * the provider for the registry and the module for the id again.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_GetSdkInstanceIdFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_GetSdkInstanceIdFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_GetSdkInstanceIdFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_GetSdkInstanceIdFactory(defaultExtensionModule, provider);
  }

  public static String getSdkInstanceId(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    String sdkInstanceId = defaultExtensionModule.getSdkInstanceId(pluginRegistry);
    return InjectionChecks.checkNotNull(sdkInstanceId);
  }

  @Override
  public String get() {
    // The registry comes first from the provider, then module and registry go to the static
    // getSdkInstanceId, which returns the checked string.
    return DefaultExtensionModule_GetSdkInstanceIdFactory.getSdkInstanceId(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
