/*
 * Adapts an EndValue into a no-argument Kotlin function that resolves it through EndValue.Helper
 * on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class EndValueSupplier implements Function0 {
    public final EndValue endValue;

    public EndValueSupplier(EndValue endValue) {
        this.endValue = endValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return EndValue.Helper.resolve(this.endValue);
    }
}
