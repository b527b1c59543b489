/*
 * Produces the SessionInfoUpdater that DefaultExtensionModule.getSessionInfoExtension returns for
 * a PluginRegistry. Control runs from get, which fetches and casts the registry, to the static
 * getSessionInfoExtension, which calls the module and passes its result through
 * InjectionChecks.checkNotNull back to the caller.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.internal.session.SessionInfoUpdater;
import com.jalnovo.sdk.plugin.PluginRegistry;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_GetSessionInfoExtensionFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_GetSessionInfoExtensionFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_GetSessionInfoExtensionFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_GetSessionInfoExtensionFactory(defaultExtensionModule, provider);
  }

  public static SessionInfoUpdater getSessionInfoExtension(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    SessionInfoUpdater sessionInfoUpdater = defaultExtensionModule.getSessionInfoExtension(pluginRegistry);
    return InjectionChecks.checkNotNull(sessionInfoUpdater);
  }

  @Override
  public SessionInfoUpdater get() {
    // Each invocation makes one provider call and one module call; since no result is kept here,
    // the module alone decides whether repeated calls share one SessionInfoUpdater.
    return DefaultExtensionModule_GetSessionInfoExtensionFactory.getSessionInfoExtension(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
