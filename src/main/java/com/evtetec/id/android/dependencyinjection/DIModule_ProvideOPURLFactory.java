/*
 * Produces the String base URL that DIModule.provideOPURL reads from IdentityConfig. get() pulls
 * the config again on every call and returns the module's answer after
 * Preconditions3.checkNotNull. The String type matches the baseUrlProvider of the OP service
 * factory, and also that of the IdP and migration service factories.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.configuration.IdentityConfig;

import dagger.internal.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideOPURLFactory implements Factory2<String> {
  private final DIModule module;

  private final Provider<IdentityConfig> identityConfigProvider;

  private DIModule_ProvideOPURLFactory(DIModule module,
      Provider<IdentityConfig> identityConfigProvider) {
    this.module = module;
    this.identityConfigProvider = identityConfigProvider;
  }

  @Override
  public String get() {
    return provideOPURL(module, identityConfigProvider.get());
  }

  public static DIModule_ProvideOPURLFactory create(DIModule module,
      Provider<IdentityConfig> identityConfigProvider) {
    return new DIModule_ProvideOPURLFactory(module, identityConfigProvider);
  }

  public static String provideOPURL(DIModule instance, IdentityConfig identityConfig) {
    return Preconditions3.checkNotNull(
        instance.provideOPURL(identityConfig));
  }
}
