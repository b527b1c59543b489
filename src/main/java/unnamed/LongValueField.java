/*
 * A ValueField that converts values through ToLongFunction. The float constructor wraps a constant
 * in a FloatSupplier and uses it as the provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LongValueField extends ValueField {
    public LongValueField(Function0 streamProvider) {
        super(ToLongFunction.INSTANCE, streamProvider);
    }

    public LongValueField(float durationSeconds) {
        this(new FloatSupplier(durationSeconds));
    }
}
