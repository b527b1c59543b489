/*
 * Coroutine that passes its parent context and completion to DelegatedCoroutine and returns false
 * from handleException for every cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine implementation which does not handle exceptions.
 */
public final class NonHandlingCoroutine<T> extends DelegatedCoroutine<T> {
    public NonHandlingCoroutine(CoroutineContext parentContext, Continuation<? super T> completion) {
        super(parentContext, completion);
    }

    @Override
    public boolean handleException(Throwable cause) {
        return false;
    }
}
