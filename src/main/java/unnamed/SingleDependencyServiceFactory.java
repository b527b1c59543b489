/*
 * Creates a new SingleDependencyService on every get call around the ServiceDependency its
 * provider returns.
 */
package unnamed;

public final class SingleDependencyServiceFactory implements KeySetProvider {
    public final Provider2 provider;

    public SingleDependencyServiceFactory(Provider2 mapDelegate) {
        this.provider = mapDelegate;
    }

    @Override
    public final Object get() {
        ServiceDependency delegate = (ServiceDependency) provider.get();
        return new SingleDependencyService(delegate);
    }
}
