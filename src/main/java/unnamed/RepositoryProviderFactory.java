/*
 * Factory that builds a ReactiveSource by asking the ProviderHolder3 module to create one from the
 * AppComponent3 supplied by a Provider. The component is fetched again on every get call, and
 * provideRepository runs the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class RepositoryProviderFactory implements Factory2 {
   public final ProviderHolder3 module;
   public final Provider dependencyProvider;

   public RepositoryProviderFactory(ProviderHolder3 module, Provider dependencyProvider) {
      this.module = module;
      this.dependencyProvider = dependencyProvider;
   }

   @Override
   public ReactiveSource get() {
      // The provider result is cast to AppComponent3, so a provider of another type fails here
      // with ClassCastException.
      return provideRepository(this.module, (AppComponent3)this.dependencyProvider.get());
   }

   public static RepositoryProviderFactory create(ProviderHolder3 module, Provider provider) {
      return new RepositoryProviderFactory(module, provider);
   }

   public static ReactiveSource provideRepository(ProviderHolder3 module, AppComponent3 component) {
      return Preconditions3.checkNotNull(module.createSource(component));
   }
}
