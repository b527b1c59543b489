/*
 * Supplies a raw PublishSubject, the RxJava subject that relays items only to subscribers present
 * when each item is emitted, by calling DefaultExtensionModule.notifier with a PluginRegistry from
 * the stored provider.
 */
package com.jalnovo.sdk.internal.plugin;

import com.jalnovo.sdk.plugin.PluginRegistry;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import unnamed.InjectionChecks;
import unnamed.InjectionFactory;

public final class DefaultExtensionModule_NotifierFactory implements InjectionFactory {

  private final DefaultExtensionModule module;
  private final Provider registryProvider;

  public DefaultExtensionModule_NotifierFactory(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    this.module = defaultExtensionModule;
    this.registryProvider = provider;
  }

  public static DefaultExtensionModule_NotifierFactory create(DefaultExtensionModule defaultExtensionModule, Provider provider) {
    return new DefaultExtensionModule_NotifierFactory(defaultExtensionModule, provider);
  }

  public static PublishSubject notifier(DefaultExtensionModule defaultExtensionModule, PluginRegistry pluginRegistry) {
    PublishSubject notifier = defaultExtensionModule.notifier(pluginRegistry);
    return InjectionChecks.checkNotNull(notifier);
  }

  @Override
  public PublishSubject get() {
    // The registry is read from the provider on each call, so the module's notifier method runs
    // again every time; whether the same subject comes back depends on the module.
    return DefaultExtensionModule_NotifierFactory.notifier(this.module, (PluginRegistry) this.registryProvider.get());
  }
}
