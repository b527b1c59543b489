/*
 * Base continuation for coroutines that must run in EmptyCoroutineContext, and getContext always
 * reports that empty context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendContinuation extends BaseContinuation {

    public RestrictedSuspendContinuation(Continuation uCont) {
        super(uCont);
        // A null continuation is accepted, and any other non-empty context makes construction
        // fail.
        if (uCont != null && uCont.getContext() != EmptyCoroutineContext.INSTANCE) {
            Preconditions6.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
