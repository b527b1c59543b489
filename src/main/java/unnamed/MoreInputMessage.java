/*
 * Shared no-argument function whose invoke always returns the same fixed message text.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MoreInputMessage extends LambdaBase implements Function0 {
    public static final MoreInputMessage INSTANCE = new MoreInputMessage();

    public MoreInputMessage() {
        super(0);
    }

    @Override
    public final String invoke() {
        return "There is more input to consume";
    }
}
