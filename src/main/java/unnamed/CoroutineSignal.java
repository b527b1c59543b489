/*
 * Single-waiter coroutine signal kept in one atomic slot, which holds null before acquisition, an
 * idle marker once acquired, a cancelled marker for a signal that arrived with no waiter, or the
 * parked CancellableContinuationImpl. await parks a continuation in place of idle, signal resumes
 * it or leaves the cancelled marker for later, and consume resets to idle. tryAcquire must come
 * first, because await on a null slot resumes at once.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CoroutineSignal extends SignalBase {

    public final AtomicReference<Object> state = new AtomicReference<>(null);

    public static final AtomicReference stateOf(CoroutineSignal coroutineSignal) {
        return coroutineSignal.state;
    }

    @Override // unnamed.SignalBase
    public boolean tryAcquireAny(Object obj) {
        return tryAcquire((SignalToken) obj);
    }

    @Override // unnamed.SignalBase
    public Continuation[] takeWaiters(Object obj) {
        return clear((SignalToken) obj);
    }

    /**
     * Succeeds only on a never-acquired or cleared slot; any non-null state, including a parked
     * waiter, gives false.
     */
    public boolean tryAcquire(SignalToken signalToken) {
        if (AtomicReferenceKt.getValue(this.state) != null) {
            return false;
        }
        AtomicReferenceKt.setValue(this.state, SignalStates.idle());
        return true;
    }

    public final Object await(Continuation<? super Unit> frame) {
        boolean suspended;
        // resume mode 1: cancellable
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(CoroutineCreator.wrap(frame), 1);
        cancellableContinuation.initCancellability();
        // The swap works only from idle; from the cancelled marker (a signal already came) or from
        // null it fails and the continuation is resumed at once, so await does not suspend.
        if (!stateOf(this).compareAndSet(SignalStates.idle(), cancellableContinuation)) {
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(Result.success(Unit.INSTANCE));
        }
        Object result = cancellableContinuation.getResult();
        if (result == SuspendingUtils.suspendedMarker()) {
            suspended = true;
        } else {
            suspended = false;
        }
        if (suspended) {
            ContinuationUtils.checkSuspended(frame);
        }
        // The suspended marker tells the coroutine machinery to suspend; any other result means it
        // already resumed, so Unit is returned.
        if (result == SuspendingUtils.suspendedMarker()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Resets to the unacquired null state and hands back no waiters.
     */
    public Continuation[] clear(SignalToken signalToken) {
        AtomicReferenceKt.setValue(this.state, null);
        return ContinuationArrays.EMPTY;
    }

    public final void signal() {
        AtomicReference<Object> atomicReference = this.state;
        while (true) {
            Object value = AtomicReferenceKt.getValue(atomicReference);
            // Null or an existing cancelled marker needs nothing more, so repeated signals
            // collapse into one.
            if (value != null && value != SignalStates.cancelled()) {
                // Idle with no waiter takes the else branch, which stores the cancelled marker for
                // the next await or consume.
                if (value != SignalStates.idle()) {
                    // Swapping the waiter out for idle before resuming lets only one signaller
                    // resume it; a lost race loops and rereads.
                    if (atomicReference.compareAndSet(value, SignalStates.idle())) {
                        Result.Companion companion = Result.Companion;
                        ((CancellableContinuationImpl) value).resumeWith(Result.success(Unit.INSTANCE));
                        return;
                    }
                } else if (atomicReference.compareAndSet(value, SignalStates.cancelled())) {
                    return;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Returns true only when a signal was pending as the cancelled marker; a null prior state
     * throws NullPointerException.
     */
    public final boolean consume() {
        Object andSet = this.state.getAndSet(SignalStates.idle());
        Objects.requireNonNull(andSet);
        return andSet == SignalStates.cancelled();
    }
}
