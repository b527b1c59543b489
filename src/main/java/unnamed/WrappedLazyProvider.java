/*
 * Each get() call fetches a WrappedDependency from the provider and returns it inside a new
 * WrappedValue.
 */
package unnamed;

public final class WrappedLazyProvider implements KeySetProvider {
    public final Provider2 provider;

    public WrappedLazyProvider(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        WrappedDependency dependency = (WrappedDependency) provider.get();
        return new WrappedValue(dependency);
    }
}
