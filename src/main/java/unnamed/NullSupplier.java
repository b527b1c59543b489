/*
 * Shared no-argument function that always returns null; LegendFactory pairs it with a null spec.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Void invoke() {
        return null;
    }
}
