/*
 * Yields the OkHttpClient that DIModule.provideMigrationOkHttpClient builds from the application
 * Context. get() reads the Context from its provider and delegates to the static method, which
 * returns the module's client after Preconditions3.checkNotNull. Its type matches the
 * okHttpClientProvider input of the migration service factory, though nothing here restricts where
 * it is wired.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideMigrationOkHttpClientFactory implements Factory2<OkHttpClient> {
  private final DIModule module;

  private final Provider<Context> appContextProvider;

  private DIModule_ProvideMigrationOkHttpClientFactory(DIModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideMigrationOkHttpClient(module, appContextProvider.get());
  }

  public static DIModule_ProvideMigrationOkHttpClientFactory create(DIModule module,
      Provider<Context> appContextProvider) {
    return new DIModule_ProvideMigrationOkHttpClientFactory(module, appContextProvider);
  }

  public static OkHttpClient provideMigrationOkHttpClient(DIModule instance,
      Context appContext) {
    return Preconditions3.checkNotNull(
        instance.provideMigrationOkHttpClient(appContext));
  }
}
