/*
 * Its output type is the MigrationService input of DIModule_ProvideMigrationHandlerFactory, and
 * its client input matches the type that DIModule_ProvideMigrationOkHttpClientFactory produces.
 * The static provideMigrationService calls DIModule.provideMigrationService and returns the result
 * through Preconditions3.checkNotNull, so get() adds only the three provider reads.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.network.MigrationService;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import unnamed.Factory2;
import com.google.gson.Gson;
import unnamed.Preconditions3;

/**
 * Builds MigrationService from a client, a String base URL and Gson, all read on each
 * get().
 */
public final class DIModule_ProvideMigrationServiceFactory implements Factory2<MigrationService> {
  private final DIModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Any Provider<String> fits here. Because the IdP and OP URL factories also yield plain Strings,
   * the type alone does not stop the wrong base URL from being wired in.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private DIModule_ProvideMigrationServiceFactory(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MigrationService get() {
    return provideMigrationService(module, okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static DIModule_ProvideMigrationServiceFactory create(DIModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new DIModule_ProvideMigrationServiceFactory(module, okHttpClientProvider, baseUrlProvider, gsonProvider);
  }

  public static MigrationService provideMigrationService(DIModule instance,
      OkHttpClient okHttpClient, String baseURL, Gson gson) {
    return Preconditions3.checkNotNull(
        instance.provideMigrationService(okHttpClient, baseURL, gson));
  }
}
