/*
 * Provider factory that builds a Function0 from the component module. It pulls both dependencies
 * from their providers on every get call. The static provideFunction does the work and lets
 * Preconditions3 reject a null result.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class FunctionProviderFactory implements Factory2 {
  public final ModuleComponent module;
  public final Provider dependency1Provider;
  public final Provider dependency2Provider;

  public FunctionProviderFactory(
      ModuleComponent moduleComponent, Provider dependency1Provider, Provider dependency2Provider) {
    this.module = moduleComponent;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static FunctionProviderFactory create(
      ModuleComponent moduleComponent, Provider provider1, Provider provider2) {
    return new FunctionProviderFactory(moduleComponent, provider1, provider2);
  }

  public static Function0 provideFunction(
      ModuleComponent moduleComponent, FunctionDependency provider1, Courier provider2) {
    return (Function0)
        Preconditions3.checkNotNull(moduleComponent.createFunction(provider1, provider2));
  }

  @Override
  public Function0 get() {
    return provideFunction(
        module,
        (FunctionDependency) dependency1Provider.get(),
        (Courier) dependency2Provider.get());
  }
}
