/*
 * Runs a handler for a channel element that was never delivered and collects any failure. The
 * catching variant either returns the earlier error, starts a new UndeliveredElementError, or adds
 * the new failure to the earlier one as suppressed. callUndeliveredElement then passes a resulting
 * error to the coroutine context's exception handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class UndeliveredElements {
    public static final void callUndeliveredElement(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        UndeliveredElementError callUndeliveredElementCatching = callUndeliveredElementCatching(function1, obj, null);
        // The handler is reached only when the callback threw.
        if (callUndeliveredElementCatching != null) {
            CoroutineExceptionHandling.handleException(coroutineContext, callUndeliveredElementCatching);
        }
    }

    public static final UndeliveredElementError callUndeliveredElementCatching(Function1 function1, Object obj, UndeliveredElementError undeliveredError) {
        try {
            function1.invoke(obj);
            // On success the earlier error, possibly null, is returned unchanged.
            return undeliveredError;
        } catch (Throwable th) {
            // A new error is created when there is no earlier one, or when the throwable is
            // already that error's cause and so cannot be suppressed into it.
            if (undeliveredError == null || undeliveredError.getCause() == th) {
                return new UndeliveredElementError("Exception in undelivered element handler for " + obj, th);
            }
            ThrowableUtils.addSuppressed(undeliveredError, th);
            return undeliveredError;
        }
    }

    // Bit 2 of the mask selects the default (null) for the previous error.
    public static UndeliveredElementError callUndeliveredElementCatchingWithDefaults(Function1 function1, Object obj, UndeliveredElementError undeliveredError, int mask, Object marker) {
        return callUndeliveredElementCatching(function1, obj, (mask & 2) != 0 ? null : undeliveredError);
    }
}
