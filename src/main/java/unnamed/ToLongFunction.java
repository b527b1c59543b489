/*
 * Singleton function that turns an EventBuilder5 into a long. It builds the event, parses its text
 * as a BigInteger, and falls back to 0 when parsing gives null.
 */
package unnamed;

import java.math.BigInteger;

import kotlin.jvm.functions.Function1;

public final class ToLongFunction extends LambdaBase implements Function1 {
    public static final ToLongFunction INSTANCE = new ToLongFunction();

    public ToLongFunction() {
        super(1);
    }

    public final long toLongValue(EventBuilder5 builder) {
        String text = builder.build().getText();
        BigInteger value = DoubleParser.toBigIntegerOrNull(text);
        if (value == null) {
            return 0L;
        }
        // longValue keeps only the low 64 bits, so a value beyond the long range wraps around
        // instead of failing.
        return LongWrapper.create(value.longValue());
    }

    @Override
    public Object invoke(Object o) {
        return LongWrapper.box(toLongValue((EventBuilder5) o));
    }
}
