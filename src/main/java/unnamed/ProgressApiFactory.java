/*
 * Supplies a ProgressApi for injection: get pulls a RetrofitClient from its provider, asks the
 * module to build the API from it and checks the result with checkNotNullFromProvides.
 */
package unnamed;

import com.evtetec.api.unison.ProgressApi;

import dagger.internal.Provider;

public final class ProgressApiFactory implements Factory2<ProgressApi> {
  public final ProgressModule module;

  public final Provider<RetrofitClient> retrofitClientProvider;

  public ProgressApiFactory(ProgressModule module, Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public ProgressApi get() {
    return provideProgressApi(module, retrofitClientProvider.get());
  }

  public static ProgressApiFactory create(ProgressModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new ProgressApiFactory(module, retrofitClientProvider);
  }

  /**
   * Usable without a factory instance; get calls it with a client fetched from the provider on
   * each call.
   */
  public static ProgressApi provideProgressApi(ProgressModule instance, RetrofitClient retrofitClient) {
    return Preconditions3.checkNotNullFromProvides(instance.provideProgressApi(retrofitClient));
  }
}
