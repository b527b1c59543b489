/*
 * Turns an IdentityConfig into the HttpUrl that DIModule.provideFEETUrl derives from it. The
 * config provider is read again on each get(), so the URL follows whatever config that provider
 * returns at that moment. The static provideFEETUrl lets a caller that already holds a config skip
 * the provider and still get the Preconditions3.checkNotNull pass.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.configuration.IdentityConfig;

import dagger.internal.Provider;

import okhttp3.HttpUrl;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideFEETUrlFactory implements Factory2<HttpUrl> {
  private final DIModule module;

  private final Provider<IdentityConfig> identityConfigProvider;

  private DIModule_ProvideFEETUrlFactory(DIModule module,
      Provider<IdentityConfig> identityConfigProvider) {
    this.module = module;
    this.identityConfigProvider = identityConfigProvider;
  }

  @Override
  public HttpUrl get() {
    return provideFEETUrl(module, identityConfigProvider.get());
  }

  public static DIModule_ProvideFEETUrlFactory create(DIModule module,
      Provider<IdentityConfig> identityConfigProvider) {
    return new DIModule_ProvideFEETUrlFactory(module, identityConfigProvider);
  }

  public static HttpUrl provideFEETUrl(DIModule instance,
      IdentityConfig identityConfig) {
    return Preconditions3.checkNotNull(
        instance.provideFEETUrl(identityConfig));
  }
}
