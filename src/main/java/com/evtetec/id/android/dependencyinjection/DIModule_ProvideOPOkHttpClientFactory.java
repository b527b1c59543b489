/*
 * Yields the OkHttpClient that DIModule.provideOPOkHttpClient builds from the application Context.
 * get() reads the Context and delegates to the static method, which returns the module's client
 * after Preconditions3.checkNotNull. Its type matches the okHttpClientProvider input of the OP
 * service factory, but any OkHttpClient slot would accept it.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideOPOkHttpClientFactory implements Factory2<OkHttpClient> {
  private final DIModule module;

  private final Provider<Context> appContextProvider;

  private DIModule_ProvideOPOkHttpClientFactory(DIModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOPOkHttpClient(module, appContextProvider.get());
  }

  public static DIModule_ProvideOPOkHttpClientFactory create(DIModule module,
      Provider<Context> appContextProvider) {
    return new DIModule_ProvideOPOkHttpClientFactory(module, appContextProvider);
  }

  public static OkHttpClient provideOPOkHttpClient(DIModule instance, Context appContext) {
    return Preconditions3.checkNotNull(
        instance.provideOPOkHttpClient(appContext));
  }
}
