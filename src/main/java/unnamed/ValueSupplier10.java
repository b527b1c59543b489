/*
 * Provider wrapper that reads a KeySetValue from its source, checks it with Dagger's
 * checkNotNullFromProvides and returns it. getValue and provide do the same work and differ only
 * in return type.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ValueSupplier10
implements KeySetProvider {
    public final KeySetSource source;

    public ValueSupplier10(KeySetSource source) {
        this.source = source;
    }

    public final KeySetValue getValue() {
        // Every call fetches from the source again; nothing is cached.
        KeySetValue value = this.source.get();
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }

    @Override
    public final Object provide() {
        KeySetValue value = this.source.get();
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
