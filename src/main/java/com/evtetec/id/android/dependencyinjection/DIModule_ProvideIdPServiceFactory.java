/*
 * Fits the identity-provider wiring by type: DIModule_ProvideIdPURLFactory yields the String that
 * baseUrlProvider expects, and DIModule_ProvideIdPOkHttpClientFactory yields the OkHttpClient that
 * okHttpClientProvider expects. create still accepts any providers of those types. The static
 * provideIdPService does the work by calling DIModule.provideIdPService and passing the result
 * through Preconditions3.checkNotNull, while get() only reads the providers in front of it.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.network.IdentityProviderService;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import com.google.gson.Gson;
import unnamed.Preconditions3;

/**
 * Builds IdentityProviderService from a client, a String base URL and Gson, each fetched on
 * every get().
 */
public final class DIModule_ProvideIdPServiceFactory implements Factory2<IdentityProviderService> {
  private final DIModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This is a plain String provider, so any String binding fits here. The module method receives
   * the value unchanged as baseURL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private DIModule_ProvideIdPServiceFactory(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IdentityProviderService get() {
    return provideIdPService(module, okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static DIModule_ProvideIdPServiceFactory create(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new DIModule_ProvideIdPServiceFactory(module, okHttpClientProvider, baseUrlProvider, gsonProvider);
  }

  public static IdentityProviderService provideIdPService(DIModule instance,
      OkHttpClient okHttpClient, String baseURL, Gson gson) {
    return Preconditions3.checkNotNull(
        instance.provideIdPService(okHttpClient, baseURL, gson));
  }
}
