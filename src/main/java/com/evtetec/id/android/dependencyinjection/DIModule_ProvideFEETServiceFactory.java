/*
 * Creates a FEETService from an OkHttpClient and a base address by calling
 * DIModule.provideFEETService. get() reads both providers, then the static provideFEETService
 * passes the module's result through Preconditions3.checkNotNull. Unlike the IdP, migration and OP
 * service factories, the base address here is a typed HttpUrl rather than a String, and no Gson
 * input is taken.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.network.FEETService;

import dagger.internal.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideFEETServiceFactory implements Factory2<FEETService> {
  private final DIModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  private DIModule_ProvideFEETServiceFactory(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> httpUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public FEETService get() {
    // The client is fetched before the URL, and both are fetched again on every get().
    return provideFEETService(module, okHttpClientProvider.get(), httpUrlProvider.get());
  }

  public static DIModule_ProvideFEETServiceFactory create(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> httpUrlProvider) {
    return new DIModule_ProvideFEETServiceFactory(module, okHttpClientProvider, httpUrlProvider);
  }

  public static FEETService provideFEETService(DIModule instance,
      OkHttpClient okHttpClient, HttpUrl httpUrl) {
    return Preconditions3.checkNotNull(
        instance.provideFEETService(okHttpClient, httpUrl));
  }
}
