/*
 * Supplies a Dependencies object by fetching a DependenciesRequest from its provider and passing
 * it to the module's provideDependencies, with Preconditions3.checkNotNull applied to the result
 * before the cast.
 */
package unnamed;

import dagger.internal.Provider;

public final class DependenciesModuleFactory implements Factory2 {
  public final DependenciesModule module;

  public final Provider<DependenciesRequest> dependenciesRequestProvider;

  public DependenciesModuleFactory(DependenciesModule module, Provider<DependenciesRequest> dependenciesRequestProvider) {
    this.module = module;
    this.dependenciesRequestProvider = dependenciesRequestProvider;
  }

  public static DependenciesModuleFactory create(DependenciesModule module,
       Provider<DependenciesRequest> dependenciesRequestProvider) {
    return new DependenciesModuleFactory(module, dependenciesRequestProvider);
  }

  public static Dependencies provideDependencies(DependenciesModule instance,
       DependenciesRequest dependenciesRequest) {
    return (Dependencies) Preconditions3.checkNotNull(instance.provideDependencies(dependenciesRequest));
  }

  @Override
  public Dependencies get() {
    // The provider is asked for a request on each get call and the module is invoked each time; no
    // result is cached here.
    return provideDependencies(module, dependenciesRequestProvider.get());
  }
}
