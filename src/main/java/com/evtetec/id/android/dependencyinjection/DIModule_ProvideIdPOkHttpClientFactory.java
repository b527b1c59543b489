/*
 * Yields the OkHttpClient that DIModule.provideIdPOkHttpClient builds from the application
 * Context. get() reads the Context and delegates to the static method, which returns the module's
 * client after Preconditions3.checkNotNull. Its type matches the okHttpClientProvider input of the
 * IdP service factory, but it is equally assignable to any other OkHttpClient slot.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideIdPOkHttpClientFactory implements Factory2<OkHttpClient> {
  private final DIModule module;

  private final Provider<Context> appContextProvider;

  private DIModule_ProvideIdPOkHttpClientFactory(DIModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideIdPOkHttpClient(module, appContextProvider.get());
  }

  public static DIModule_ProvideIdPOkHttpClientFactory create(DIModule module,
      Provider<Context> appContextProvider) {
    return new DIModule_ProvideIdPOkHttpClientFactory(module, appContextProvider);
  }

  public static OkHttpClient provideIdPOkHttpClient(DIModule instance, Context appContext) {
    return Preconditions3.checkNotNull(
        instance.provideIdPOkHttpClient(appContext));
  }
}
