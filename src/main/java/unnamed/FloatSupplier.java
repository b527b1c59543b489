/*
 * Zero-argument function that returns the float given at construction, boxed as a Float, on every
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier extends LambdaBase implements Function0 {
    public final float value;

    public FloatSupplier(float f) {
        super(0);
        this.value = f;
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(value);
    }
}
