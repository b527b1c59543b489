/*
 * Yields the OkHttpClient that DIModule.provideFEETOkHttpClient builds from the application
 * Context. get() reads the Context from its provider and delegates to the static method, which
 * returns the module's client after Preconditions3.checkNotNull. The IdP, migration and OP
 * factories in this package also yield OkHttpClient, so whoever calls create decides which client
 * is wired where.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideFEETOkHttpClientFactory implements Factory2<OkHttpClient> {
  private final DIModule module;

  private final Provider<Context> appContextProvider;

  private DIModule_ProvideFEETOkHttpClientFactory(DIModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFEETOkHttpClient(module, appContextProvider.get());
  }

  public static DIModule_ProvideFEETOkHttpClientFactory create(DIModule module,
      Provider<Context> appContextProvider) {
    return new DIModule_ProvideFEETOkHttpClientFactory(module, appContextProvider);
  }

  public static OkHttpClient provideFEETOkHttpClient(DIModule instance, Context appContext) {
    return Preconditions3.checkNotNull(
        instance.provideFEETOkHttpClient(appContext));
  }
}
