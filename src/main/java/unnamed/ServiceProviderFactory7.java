/*
 * Injection factory whose get() fetches a ResourceStrings from the provider and asks the lifecycle
 * module to create a service from it. The result passes through Preconditions3.checkNotNull. The
 * static create and provideService methods expose the same steps without an instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceProviderFactory7 implements Factory2 {
   public final LifecycleModule module;
   public final Provider dependencyProvider;

   public ServiceProviderFactory7(LifecycleModule module, Provider dependencyProvider) {
      this.module = module;
      this.dependencyProvider = dependencyProvider;
   }

   @Override
   public ServiceInstance get() {
      return provideService(this.module, (ResourceStrings)this.dependencyProvider.get());
   }

   public static ServiceProviderFactory7 create(LifecycleModule module, Provider dependencyProvider) {
      return new ServiceProviderFactory7(module, dependencyProvider);
   }

   public static ServiceInstance provideService(LifecycleModule module, ResourceStrings dependency) {
      return Preconditions3.checkNotNull(module.createService(dependency));
   }
}
