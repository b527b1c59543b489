/*
 * Fits the OP wiring by type: DIModule_ProvideOPURLFactory yields the String that baseUrlProvider
 * expects, and DIModule_ProvideOPOkHttpClientFactory yields the OkHttpClient that
 * okHttpClientProvider expects. create still takes any providers of those types. The static
 * provideOPService calls DIModule.provideOPService and passes the result through
 * Preconditions3.checkNotNull, and get() only reads the providers for it.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.network.OrchestrationService;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import com.google.gson.Gson;
import unnamed.Preconditions3;

/**
 * Builds OrchestrationService from a client, a String base URL and Gson, each fetched on
 * every get().
 */
public final class DIModule_ProvideOPServiceFactory implements Factory2<OrchestrationService> {
  private final DIModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The IdP and OP URL factories both produce plain Strings, so only the wiring passed to create
   * decides which base URL this service receives.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private DIModule_ProvideOPServiceFactory(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrchestrationService get() {
    return provideOPService(module, okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static DIModule_ProvideOPServiceFactory create(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new DIModule_ProvideOPServiceFactory(module, okHttpClientProvider, baseUrlProvider, gsonProvider);
  }

  public static OrchestrationService provideOPService(DIModule instance,
      OkHttpClient okHttpClient, String baseURL, Gson gson) {
    return Preconditions3.checkNotNull(
        instance.provideOPService(okHttpClient, baseURL, gson));
  }
}
