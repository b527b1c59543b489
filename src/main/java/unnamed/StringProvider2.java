/*
 * Reads the string from the source again on every getValue call. Dagger's checkNotNullFromProvides
 * makes a null value fail at once instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StringProvider2 implements KeySetProvider {
    public final SupplierSource source;

    public StringProvider2(SupplierSource source) {
        this.source = source;
    }

    @Override // unnamed.KeySetProvider
    public final Object getValue() {
        String value = this.source.readValue();
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
