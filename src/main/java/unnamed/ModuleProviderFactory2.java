/*
 * Factory that builds a Resolver2 on each get call. It takes a ResolverConfig from the injected
 * provider, asks the module for a resolver with it, and passes the result through
 * Preconditions3.checkNotNull. The static provide method does the same with a config passed in
 * directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProviderFactory2 implements Factory2 {
   public final ResolverModule module;
   public final Provider provider;

   public ModuleProviderFactory2(ResolverModule module, Provider provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ModuleProviderFactory2 create(ResolverModule module, Provider provider) {
      return new ModuleProviderFactory2(module, provider);
   }

   public static Resolver2 provide(ResolverModule module, ResolverConfig config) {
      return (Resolver2) Preconditions3.checkNotNull(module.provideResolver(config));
   }

   @Override
   public Resolver2 get() {
      return provide(this.module, (ResolverConfig) this.provider.get());
   }
}
