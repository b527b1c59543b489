/*
 * Holds a cancel callback in an atomic reference and runs it at most once, on the first
 * unsubscribe. Storing the EMPTY_ACTION sentinel marks the subscription as finished, and
 * isUnsubscribed reads that state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionSubscription implements Subscription {

    /**
     * Sentinel no-op callback. Once the reference holds it, isUnsubscribed returns true and later
     * unsubscribe calls do nothing.
     */
    public static final ActionCallback EMPTY_ACTION = new ActionCallback() {
        @Override
        public void call() {
        }
    };
    public final AtomicReference action;

    public static ActionSubscription create() {
        return new ActionSubscription();
    }

    public static ActionSubscription of(ActionCallback action) {
        return new ActionSubscription(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return this.action.get() == EMPTY_ACTION;
    }

    public ActionSubscription(ActionCallback action) {
        this.action = new AtomicReference(action);
    }

    public ActionSubscription() {
        this.action = new AtomicReference();
    }

    @Override
    public final void unsubscribe() {
        ActionCallback andSet;
        // The plain get skips the swap when already unsubscribed. getAndSet then hands the real
        // callback to just one of several racing callers, because every later caller gets the
        // sentinel back. A null callback from the no-arg constructor is swapped out without being
        // called.
        if (this.action.get() != EMPTY_ACTION && (andSet = (ActionCallback) this.action.getAndSet(EMPTY_ACTION)) != null && andSet != EMPTY_ACTION) {
            andSet.call();
        }
    }
}
