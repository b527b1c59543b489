/*
 * Drain helpers for queue-backed observers. drainLoop hands queued values to putValue until the
 * queue is empty or the stream ends. It uses checkTerminated to decide when to stop, and a missed
 * count from the result slot to catch work that arrives during a pass.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public abstract class QueueDrainer {
    /**
     * Returns true when the caller must stop. A closed slot clears the queue and disposes. With
     * delayError, a finished stream ends only once the queue is empty. Without delayError, an
     * error ends it at once and discards the queued values.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Observer observer, boolean delayError, SimpleQueue simpleQueue, Disposable disposable, ResultSlot resultSlot) {
        if (resultSlot.isClosed()) {
            simpleQueue.clear();
            disposable.dispose();
            return true;
        }
        if (done) {
            // With delayError, the remaining queued values are delivered before the error.
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable error = resultSlot.getError();
                    if (error != null) {
                        observer.onError(error);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable error2 = resultSlot.getError();
                if (error2 != null) {
                    simpleQueue.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(error2);
                    return true;
                }
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The sign selects the queue kind: -16 gives an SpscQueue of 16, and 16 gives a FixedSizeQueue
     * of 16.
     */
    public static SimpleQueue createQueue(int capacityHint) {
        return capacityHint < 0 ? new SpscQueue(-capacityHint) : new FixedSizeQueue(capacityHint);
    }

    public static void drainLoop(PollableQueue pollableQueue, Observer observer, boolean delayError, Disposable disposable, ResultSlot resultSlot) {
        // Starts by owing one pass to this caller.
        int missed = 1;
        while (true) {
            boolean done = resultSlot.isReady();
            boolean empty = pollableQueue.isEmpty();
            if (checkTerminated(done, empty, observer, delayError, pollableQueue, disposable, resultSlot)) {
                return;
            }
            while (true) {
                boolean doneNow = resultSlot.isReady();
                Object value = pollableQueue.poll();
                boolean noValue = value == null;
                if (checkTerminated(doneNow, noValue, observer, delayError, pollableQueue, disposable, resultSlot)) {
                    return;
                }
                if (noValue) {
                    // nextIndex receives the negated pass count, and its result becomes the new
                    // count. Zero ends the drain, and any other value restarts the outer check.
                    missed = resultSlot.nextIndex(-missed);
                    if (missed == 0) {
                        return;
                    }
                    // more work arrived meanwhile: recheck from the outer loop
                    break;
                } else {
                    resultSlot.putValue(observer, value);
                }
            }
        }
    }

    /**
     * A negative prefetch requests Long.MAX_VALUE, meaning unbounded; otherwise exactly prefetch
     * items are requested.
     */
    public static void requestN(Subscription2 subscription, int prefetch) {
        subscription.request(prefetch < 0 ? Long.MAX_VALUE : prefetch);
    }
}
