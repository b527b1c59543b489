/*
 * Dependency-injection factory for a ProvidedService. Each get() calls the module's provideService
 * through the static provide method, and the result is checked with Preconditions3.checkNotNull.
 */
package unnamed;

public final class ServiceProviderFactory6 implements Factory2 {
    public final ServiceModule2 module;

    public ServiceProviderFactory6(ServiceModule2 module) {
        this.module = module;
    }

    public static ServiceProviderFactory6 create(ServiceModule2 module) {
        return new ServiceProviderFactory6(module);
    }

    public static ProvidedService provide(ServiceModule2 module) {
        return (ProvidedService) Preconditions3.checkNotNull(module.provideService());
    }

    @Override
    public ProvidedService get() {
        return provide(this.module);
    }
}
