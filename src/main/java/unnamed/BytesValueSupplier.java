/*
 * Each get call takes a ServiceFactory2 from the wrapped provider and returns the store its
 * createStore builds.
 */
package unnamed;

public final class BytesValueSupplier implements KeySetProvider {
    public final Provider2 source;

    public BytesValueSupplier(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ServiceFactory2 factory = (ServiceFactory2) source.get();
        return factory.createStore();
    }
}
