/*
 * Supplies the OkHttpClient that DefaultExtensionModule.okHttpBuilderEdgeSdk returns for a
 * PluginRegistry. The constructor and create only store the module and the registry provider; get
 * fetches the registry, and the static okHttpBuilderEdgeSdk calls the module and returns its
 * client via InjectionChecks.checkNotNull.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory(defaultExtensionModule, provider);
  }

  public static OkHttpClient okHttpBuilderEdgeSdk(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    OkHttpClient okHttpClient = defaultExtensionModule.okHttpBuilderEdgeSdk(pluginRegistry);
    return InjectionChecks.checkNotNull(okHttpClient);
  }

  @Override
  public OkHttpClient get() {
    // No client is cached here, so each get reaches the module again and the module controls
    // whether one client is shared across callers.
    return DefaultExtensionModule_OkHttpBuilderEdgeSdkFactory.okHttpBuilderEdgeSdk(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
