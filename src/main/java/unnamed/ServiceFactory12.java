/*
 * Factory returning the ServiceModule's ApiService on each get(). The value passes through
 * Preconditions3.requireNonNull and is cast to ApiService, and nothing is cached.
 */
package unnamed;

public final class ServiceFactory12 implements Factory2 {
    public final ServiceModule module;

    public ServiceFactory12(ServiceModule module) {
        this.module = module;
    }

    public static ServiceFactory12 create(ServiceModule module) {
        return new ServiceFactory12(module);
    }

    public static ApiService provideService(ServiceModule module) {
        return (ApiService) Preconditions3.requireNonNull(module.service());
    }

    @Override
    public ApiService get() {
        return provideService(this.module);
    }
}
