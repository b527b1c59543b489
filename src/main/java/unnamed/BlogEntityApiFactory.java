/*
 * Dagger-style factory that yields a BlogEntityApi from UnisonServiceModule. Each get() call pulls
 * a RetrofitClient from the provider and passes the module's result through
 * Preconditions3.requireNonNull.
 */
package unnamed;

import com.evtetec.api.unison.entity.blog.BlogEntityApi;

import dagger.internal.Provider;

public final class BlogEntityApiFactory implements Factory2 {

  @Override public BlogEntityApi get() {
    // The provider's value is cast to RetrofitClient, so a provider bound to any other type fails
    // here with ClassCastException.
    return provideBlogEntityApi(module, (RetrofitClient) retrofitProvider.get());
  }

  public static BlogEntityApiFactory create(final UnisonServiceModule module,
      final Provider retrofitProvider) {
    return new BlogEntityApiFactory(module, retrofitProvider);
  }

  public static BlogEntityApi provideBlogEntityApi(final UnisonServiceModule module,
      final RetrofitClient retrofit) {
    return (BlogEntityApi) Preconditions3.requireNonNull(module.provideBlogEntityApi(retrofit));
  }

  public final UnisonServiceModule module;
  public final Provider retrofitProvider;

  public BlogEntityApiFactory(final UnisonServiceModule module,
      final Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }
}
