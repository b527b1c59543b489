/*
 * A factory that returns the source's bundle as TabsState on every get, passed through
 * Preconditions3.checkNotNull. resolve is static, so it can be called without a factory instance.
 */
package unnamed;

public final class TabsStateProvider implements Factory2 {

    public final BundleSource source;

    public TabsStateProvider(BundleSource source) {
        this.source = source;
    }

    public static TabsStateProvider create(BundleSource source) {
        return new TabsStateProvider(source);
    }

    public static TabsState resolve(BundleSource source) {
        return Preconditions3.checkNotNull(source.getBundle());
    }

    @Override public TabsState get() {
        return resolve(source);
    }
}
