/*
 * Helpers for starting coroutines and for failing a continuation. Both start methods intercept a
 * continuation and dispatch a resume with Unit. If that throws, the error goes through
 * resumeWithException to the continuation named for failures, and that method also rethrows it to
 * the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class ContinuationHelpersKt {

    public static final void resumeWithException(Continuation $this$resumeWithException, Throwable exception) {
        try {
            // A WrapperException is unwrapped first, so the continuation sees the underlying
            // cause.
            if (exception instanceof WrapperException) {
                exception = ((WrapperException) exception).getCause();
            }
            Result.Companion companion = Result.companion;
            $this$resumeWithException.resumeWith(Result.box(ResultUtils.createFailure(exception)));
            // After the failure is delivered, the same throwable is rethrown; the catch below
            // passes it on through sneakyThrow, as it does any throwable raised by resumeWith
            // itself.
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void startCoroutine(final Continuation<? super Unit> continuation, final Continuation<?> receiver) {
        try {
            // The given continuation is intercepted and resumed directly; a failure goes to
            // receiver, not to the continuation being started.
            Continuation intercepted = SuspendIntrinsics.intercepted(continuation);
            Result.Companion companion = Result.companion;
            Unit unit = Unit.a;
            DispatchedKt.dispatchResume(intercepted, Result.box(unit));
        } catch (Throwable e) {
            resumeWithException(receiver, e);
        }
    }

    public static final void startCoroutineWith(Function2 $this$startCoroutineWith, final Object receiver, final Continuation completion) {
        try {
            // First creates a coroutine from the function block with its receiver and completion,
            // then starts it by resuming the intercepted result with Unit.
            Continuation intercepted = SuspendIntrinsics.intercepted(SuspendIntrinsics.createCoroutine($this$startCoroutineWith, receiver, completion));
            Result.Companion companion = Result.companion;
            Unit unit = Unit.a;
            DispatchedKt.dispatchResume(intercepted, Result.box(unit));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast leaves the throwable unchanged, so the declared return type is never
        // produced.
        throw (T) thrown;
    }
}
