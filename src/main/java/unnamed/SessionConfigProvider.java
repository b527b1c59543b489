/*
 * Dependency-injection factory that builds the service client from a module and three providers.
 * On every call, get pulls an API component, an auth provider and standard query parameters from
 * the providers, in that order, and passes them to the module. The static provide does the same
 * for callers that already hold the values, and it passes the module's result through a not-null
 * check.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionConfigProvider implements Factory2 {
  public final ProviderModule4 module;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;

  public SessionConfigProvider(ProviderModule4 providerModule, Provider provider, Provider provider2, Provider provider3) {
      module = providerModule;
      firstProvider = provider;
      secondProvider = provider2;
      thirdProvider = provider3;
  }

  public static SessionConfigProvider create(ProviderModule4 module, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
      return new SessionConfigProvider(module, firstProvider, secondProvider, thirdProvider);
  }

  public static RetrofitClient provide(ProviderModule4 module, ApiComponent apiComponent, AuthProvider2 authProvider, StandardQueryParameters standardQueryParameters) {
      return Preconditions3.checkNotNull(module.provideServiceLocator(apiComponent, authProvider, standardQueryParameters));
  }

  @Override
  public RetrofitClient get() {
      // Each cast requires its provider to return the matching type; a mismatch fails with
      // ClassCastException.
      return provide(module, (ApiComponent) firstProvider.get(), (AuthProvider2) secondProvider.get(), (StandardQueryParameters) thirdProvider.get());
  }
}
