/*
 * Injection factory that builds a Courier from the module and a Dependency2 taken from the
 * provider.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory21 implements Factory2 {
   public final ProviderModule3 module;
   public final Provider provider;

   public ProviderFactory21(ProviderModule3 module, Provider provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ProviderFactory21 create(ProviderModule3 module, Provider provider) {
      return new ProviderFactory21(module, provider);
   }

   public static Courier provideRepository(ProviderModule3 module, Dependency2 dependency) {
      // A null Courier from the module is rejected here rather than handed to callers.
      return Preconditions3.checkNotNull(module.createCourier(dependency));
   }

   @Override
   public Courier get() {
      // A fresh dependency is fetched from the provider on every call, so no result is cached.
      return provideRepository(this.module, (Dependency2)this.provider.get());
   }
}
