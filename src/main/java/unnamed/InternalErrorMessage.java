/*
 * A single shared no-argument function that returns the same fixed failure message text each time
 * it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InternalErrorMessage extends LambdaBase implements Function0 {

    public static final InternalErrorMessage INSTANCE = new InternalErrorMessage();

    public InternalErrorMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "Internal operation failed on ComponentPredicate";
    }
}
