/*
 * Factory producing a ListFactory: it reads a ListFactoryConfiguration from the injected provider,
 * passes it to the module's provideListFactory, and rejects a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidesFactory implements Factory2 {
   public final DependencyModule module;
   public final Provider provider;

   public ProvidesFactory(DependencyModule module, Provider provider) {
      super();
      this.module = module;
      this.provider = provider;
   }

   @Override
   public ListFactory get() {
      // The cast throws ClassCastException if the provider returns some other type.
      return provideDependency(this.module, (ListFactoryConfiguration)this.provider.get());
   }

   public static ProvidesFactory create(DependencyModule module, Provider provider) {
      return new ProvidesFactory(module, provider);
   }

   public static ListFactory provideDependency(DependencyModule module, ListFactoryConfiguration config) {
      // checkNotNull guards against the module returning null.
      return (ListFactory) Preconditions3.checkNotNull(module.provideListFactory(config));
   }
}
