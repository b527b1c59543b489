/*
 * Produces the String base URL that DIModule.provideIdPURL reads out of IdentityConfig. get()
 * pulls the config again each time and returns the module's answer after
 * Preconditions3.checkNotNull. Its String output matches the baseUrlProvider type of the IdP
 * service factory, while the FEET URL factory yields an HttpUrl instead.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.configuration.IdentityConfig;

import dagger.internal.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideIdPURLFactory implements Factory2<String> {
  private final DIModule module;

  private final Provider<IdentityConfig> identityConfigProvider;

  private DIModule_ProvideIdPURLFactory(DIModule module,
      Provider<IdentityConfig> identityConfigProvider) {
    this.module = module;
    this.identityConfigProvider = identityConfigProvider;
  }

  @Override
  public String get() {
    return provideIdPURL(module, identityConfigProvider.get());
  }

  public static DIModule_ProvideIdPURLFactory create(DIModule module,
      Provider<IdentityConfig> identityConfigProvider) {
    return new DIModule_ProvideIdPURLFactory(module, identityConfigProvider);
  }

  public static String provideIdPURL(DIModule instance, IdentityConfig identityConfig) {
    return Preconditions3.checkNotNull(
        instance.provideIdPURL(identityConfig));
  }
}
