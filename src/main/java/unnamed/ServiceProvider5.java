/*
 * Factory whose get asks the service factory for a service on every call, passes it through
 * checkNotNull and casts it to Courier.
 */
package unnamed;

public final class ServiceProvider5 implements Factory2 {
    public final ServiceFactory factory;

    public ServiceProvider5(ServiceFactory serviceFactory) {
        this.factory = serviceFactory;
    }

    public static ServiceProvider5 create(ServiceFactory serviceFactory) {
        return new ServiceProvider5(serviceFactory);
    }

    public static Courier provideService(ServiceFactory serviceFactory) {
        return (Courier) Preconditions3.checkNotNull(serviceFactory.getService());
    }

    @Override
    public Courier get() {
        return provideService(this.factory);
    }
}
