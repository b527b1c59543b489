/*
 * Factory that turns a ServiceRequest, fetched from its provider on each get, into a
 * ServiceInstance through the module's createService. The create and static provideService methods
 * offer the same steps without an instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceFactory10 implements Factory2 {
  public final ServiceModule module;
  public final Provider<ServiceRequest> provider;

  public ServiceFactory10(
      final ServiceModule module, final Provider<ServiceRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory10 create(
      final ServiceModule module, final Provider<ServiceRequest> provider) {
    return new ServiceFactory10(module, provider);
  }

  public static ServiceInstance provideService(
          final ServiceModule module, final ServiceRequest service) {
    return (ServiceInstance) Preconditions3.checkNotNull(module.createService(service));
  }

  @Override
  public ServiceInstance get() {
    // The provider is consulted anew on every call.
    return provideService(module, provider.get());
  }
}
