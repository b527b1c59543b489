/*
 * Makes a Courier on each get by pulling a dependency and a text-filter builder from its two
 * Dagger providers. It hands both to the module's createProvider, and a null result fails the
 * not-null check.
 */
package unnamed;

import dagger.internal.Provider;

public final class CourierFactory implements Factory2 {
  public final ProviderModule2 module;

  public final Provider dependencyProvider;

  public final Provider builderProvider;

  public CourierFactory(ProviderModule2 module, Provider dependencyProvider,
      Provider builderProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Courier get() {
    // Both providers are read afresh on every call, and their results are cast, so a provider
    // yielding another type fails here with ClassCastException.
    return provideCourier(module, (Dependency2) dependencyProvider.get(),
        (TextFilterState.Builder) builderProvider.get());
  }

  public static CourierFactory create(ProviderModule2 module, Provider dependencyProvider,
      Provider builderProvider) {
    return new CourierFactory(module, dependencyProvider, builderProvider);
  }

  public static Courier provideCourier(ProviderModule2 instance, Dependency2 dependency,
      TextFilterState.Builder builder) {
    return (Courier) Preconditions3.checkNotNull(instance.createProvider(dependency, builder));
  }
}
