/*
 * Helpers that run Kotlin suspend blocks outside normal dispatch. startCoroutine invokes a block
 * against a completion continuation while the context's thread state is installed, and then
 * delivers the immediate value or the failure. runCoroutine invokes a block directly on a
 * DelegatedCoroutine and completes the coroutine with the outcome. It then returns the value,
 * returns the suspended marker, or rethrows a failure.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineUtils {
    /**
     * This method never returns normally. It completes the coroutine exceptionally with the
     * unwrapped cause, then throws that same cause.
     */
    public static final Void failCoroutine(DelegatedCoroutine delegatedCoroutine, CoroutineException coroutineException) throws Throwable {
        delegatedCoroutine.makeCompleting(new ExceptionalCompletion(coroutineException.getCause(), false, 2, null));
        throw coroutineException.getCause();
    }

    /**
     * Returns true for every throwable except a ChildCancellation whose coroutine is this one.
     * runCoroutine rethrows such foreign causes even in suppress mode.
     */
    public static final boolean isForeignCancellation(DelegatedCoroutine delegatedCoroutine, Throwable th) {
        return !(th instanceof ChildCancellation) || ((ChildCancellation) th).coroutine != delegatedCoroutine;
    }

    /**
     * The completion is resumed at most once here. It gets a failure if the block throws and the
     * value if the block returns synchronously. It is not resumed at all if the block returns the
     * suspended marker.
     */
    public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        Continuation probed = ContinuationUtils.probeCreated(completion);
        Object result;
        try {
            CoroutineContext context = probed.getContext();
            // The old thread-context state is restored in the finally block, so a throwing block
            // cannot leave this thread with the coroutine's context installed.
            Object oldState = ThreadContextUtils.updateThreadContext2(context, null);
            try {
                ContinuationUtils.probeResumed(probed);
                // Blocks that are BaseContinuation instances are called directly as two-argument
                // functions after an arity check. All other blocks go through invokeWrapped.
                if (block instanceof BaseContinuation) {
                    result = ((Function2) FunctionHelper.checkArity(block, 2)).invoke(receiver, probed);
                } else {
                    result = SuspendIntrinsics.invokeWrapped(block, receiver, probed);
                }
            } finally {
                ThreadContextUtils.restoreThreadContext2(context, oldState);
            }
        } catch (Throwable exception) {
            // A CoroutineException is unwrapped so that the completion sees its cause, not the
            // wrapper.
            Throwable t = exception instanceof CoroutineException ? ((CoroutineException) exception).getCause() : exception;
            ResultBox.Companion companion = ResultBox.companion;
            probed.resumeWith(ResultBox.of(ResultUtils.failure(t)));
            return;
        }
        if (result != SuspendingUtils.suspendedMarker()) {
            probed.resumeWith(ResultBox.of(result));
        }
    }

    public static final Object runCoroutineOrThrow(DelegatedCoroutine delegatedCoroutine, Object obj, Function2 block) {
        return runCoroutine(delegatedCoroutine, true, obj, block);
    }

    public static final Object runCoroutineSuppress(DelegatedCoroutine delegatedCoroutine, Object obj, Function2 block) {
        return runCoroutine(delegatedCoroutine, false, obj, block);
    }

    /**
     * The flag `z` sets how strict the rethrow is. When true, the cause of any exceptional final
     * state is rethrown. When false, the final cause is rethrown only if it is foreign; otherwise
     * the block's own exception is rethrown, or the block's raw result is returned.
     */
    public static final Object runCoroutine(DelegatedCoroutine delegatedCoroutine, boolean z, Object obj, Function2 operation) {
        try {
            Object completedExceptionally;
            try {
                if (false) {
                    throw (CoroutineException) null;
                }
                if (operation instanceof BaseContinuation) {
                    completedExceptionally = ((Function2) FunctionHelper.checkArity(operation, 2)).invoke(obj, delegatedCoroutine);
                } else {
                    completedExceptionally = SuspendIntrinsics.invokeWrapped(operation, obj, delegatedCoroutine);
                }
            } catch (CoroutineException e) {
                // failCoroutine always throws the cause, so the two lines below never run.
                failCoroutine(delegatedCoroutine, e);
                Assertions3.fail();
                return null;
            } catch (Throwable th) {
                // Any other throwable is not thrown yet. It becomes the exceptional outcome handed
                // to makeCompletingOnce.
                completedExceptionally = new ExceptionalCompletion(th, false, 2, null);
            }
            if (completedExceptionally == SuspendingUtils.suspendedMarker()) {
                return SuspendingUtils.suspendedMarker();
            }
            Object state = delegatedCoroutine.makeCompletingOnce(completedExceptionally);
            // PENDING means the coroutine cannot finish yet. The caller then gets the suspended
            // marker, just as if the block itself had suspended.
            if (state == CompletionUtils.PENDING) {
                return SuspendingUtils.suspendedMarker();
            }
            // This runs only once a final state exists, never on either suspended path.
            delegatedCoroutine.afterCompletionUndispatched();
            if (state instanceof ExceptionalCompletion) {
                if (z || isForeignCancellation(delegatedCoroutine, ((ExceptionalCompletion) state).cause)) {
                    throw ((ExceptionalCompletion) state).cause;
                } else if (completedExceptionally instanceof ExceptionalCompletion) {
                    throw ((ExceptionalCompletion) completedExceptionally).cause;
                }
            } else {
                return CompletionUtils.unboxState(state);
            }
            return completedExceptionally;
        } catch (Throwable undeclared) {
            // Checked throwables from the paths above escape through sneakyThrow without being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
