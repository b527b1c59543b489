/*
 * Supplies ScreenDependencies2 by handing the ScreenModule a view model store owner, an
 * AppComponent3, entity layout dependencies and a feature context builder, all taken from the
 * providers. The static methods build the factory or compute the value directly from given
 * arguments. provideViewModel passes the module's result through Preconditions3.checkNotNull.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Provider;

public final class ScreenDependenciesProvider implements Factory2 {
   public final Provider builderProvider;
   public final Provider factoryProvider;
   public final ScreenModule module;
   public final Provider ownerProvider;
   public final Provider dependenciesProvider;

   public ScreenDependenciesProvider(ScreenModule module, Provider ownerProvider, Provider builderProvider, Provider dependenciesProvider, Provider factoryProvider) {
      this.module = module;
      this.ownerProvider = ownerProvider;
      this.builderProvider = builderProvider;
      this.dependenciesProvider = dependenciesProvider;
      this.factoryProvider = factoryProvider;
   }

   public static ScreenDependenciesProvider create(ScreenModule module, Provider ownerProvider, Provider builderProvider, Provider dependenciesProvider, Provider factoryProvider) {
      return new ScreenDependenciesProvider(module, ownerProvider, builderProvider, dependenciesProvider, factoryProvider);
   }

   public static ScreenDependencies2 provideViewModel(ScreenModule module, ViewModelStoreOwner owner, AppComponent3 component, EntityLayoutDependencies dependencies, DefaultFeatureContext.Builder builder) {
      return (ScreenDependencies2)Preconditions3.checkNotNull(module.provideScreenDependencies(owner, component, dependencies, builder));
   }

   @Override
   public ScreenDependencies2 get() {
      // Each call reads all four providers anew. builderProvider supplies the AppComponent3 and
      // factoryProvider the builder, so swapping them breaks the casts.
      return provideViewModel(this.module, (ViewModelStoreOwner)this.ownerProvider.get(), (AppComponent3)this.builderProvider.get(), (EntityLayoutDependencies)this.dependenciesProvider.get(), (DefaultFeatureContext.Builder)this.factoryProvider.get());
   }
}
