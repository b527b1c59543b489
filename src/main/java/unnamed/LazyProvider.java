/*
 * Memoizing wrapper for a urx supplier: zzb calls the supplier once, keeps the value and drops the
 * supplier.
 */
package unnamed;

public final class LazyProvider implements urx {
    /**
     * A sentinel distinct from null, so a null result is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile urx provider;

    public LazyProvider(urx supplier) {
        this.provider = supplier;
    }

    /**
     * Providers that are already LazyProvider or ScopedProvider2 are returned as they are, so no
     * second layer of caching is added.
     */
    public static urx of(urx supplier) {
        if (supplier instanceof LazyProvider) {
            return supplier;
        }
        if (supplier instanceof ScopedProvider2) {
            return supplier;
        }
        return new LazyProvider(supplier);
    }

    @Override
    public final Object zzb() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            urx supplier = provider;
            // The supplier is cleared only after the value is stored, so a null supplier means the
            // field already holds the value.
            if (supplier == null) {
                return instance;
            }
            obj = supplier.zzb();
            instance = obj;
            provider = null;
        }
        return obj;
    }
}
