/*
 * Supplies an SdkTracer made by DefaultExtensionModule.getSdkTracer from a PluginRegistry. The
 * factory holds only the module and the registry provider; the static getSdkTracer does the module
 * call and the InjectionChecks.checkNotNull step, and get feeds it the registry it fetches.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;
import com.jalnovo.sdk.trace.SdkTracer;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_GetSdkTracerFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_GetSdkTracerFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_GetSdkTracerFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_GetSdkTracerFactory(defaultExtensionModule, provider);
  }

  /**
   * Takes both inputs directly, so code already holding a module and a registry can skip the
   * provider lookup and the cast done in get.
   */
  public static SdkTracer getSdkTracer(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    SdkTracer sdkTracer = defaultExtensionModule.getSdkTracer(pluginRegistry);
    return InjectionChecks.checkNotNull(sdkTracer);
  }

  @Override
  public SdkTracer get() {
    return DefaultExtensionModule_GetSdkTracerFactory.getSdkTracer(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
