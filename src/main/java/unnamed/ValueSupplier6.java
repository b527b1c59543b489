/*
 * No-argument function that calls LazyValueSource.computeValue with its stored source on every
 * invoke, keeping no result of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ValueSupplier6 implements Function0 {
    public final LazyValueSource source;

    public ValueSupplier6(LazyValueSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return LazyValueSource.computeValue(source);
    }
}
