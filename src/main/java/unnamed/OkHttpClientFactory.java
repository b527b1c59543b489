/*
 * Builds an OkHttpClient for dependency injection. Each get() asks the provider for a
 * RetrofitClient, then hands that client and the module to NetworkModule.toOkHttpClient.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Produces the OkHttpClient binding from a NetworkModule and a lazily supplied RetrofitClient.
 */
public final class OkHttpClientFactory implements Factory2<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<RetrofitClient> provider;

  public OkHttpClientFactory(NetworkModule module, Provider<RetrofitClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, provider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<RetrofitClient> provider) {
    return new OkHttpClientFactory(module, provider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      RetrofitClient serviceLocator) {
    // Preconditions.checkNotNull throws a NullPointerException if toOkHttpClient returns null, so
    // a null client is never returned.
    return Preconditions.checkNotNull(instance.toOkHttpClient(serviceLocator));
  }
}
