/*
 * Null-check helpers for Kotlin continuations, where getClass() throws NullPointerException on
 * null.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationUtils {

    public static final Continuation ensureContinuation(Continuation continuation) {
        continuation.getClass();
        return continuation;
    }

    /**
     * Apart from that null check, neither probe method does anything.
     */
    public static final void probeResumed(Continuation continuation) {
        continuation.getClass();
    }

    public static final void probeSuspended(Continuation continuation) {
        continuation.getClass();
    }
}
