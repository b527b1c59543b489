/*
 * Supplies an OkHttpClient for injection by returning the module's getHttpClient result on each
 * get, passed through the not-null check for provided values.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory2 implements Factory2<OkHttpClient> {
  public final ScreenDependencies2 module;

  public OkHttpClientFactory2(ScreenDependencies2 module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static OkHttpClientFactory2 create(ScreenDependencies2 module) {
    return new OkHttpClientFactory2(module);
  }

  public static OkHttpClient provideHttpClient(ScreenDependencies2 instance) {
    return Preconditions3.checkNotNullFromProvides(instance.getHttpClient());
  }
}
