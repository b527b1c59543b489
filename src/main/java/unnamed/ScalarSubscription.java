/*
 * Subscription that hands one value to a single Subscriber, delivering it only once both emit and
 * request have happened, in either order. The atomic int from AtomicState holds the state: 0 idle,
 * 1 value waiting, 2 request waiting, 3 delivered, 4 cancelled. States 8, 16 and 32 belong to the
 * fused path, where the consumer polls.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public class ScalarSubscription extends AtomicState {

    public final Subscriber actual;

    public Object value;

    public ScalarSubscription(final Subscriber actual) {
        this.actual = actual;
    }

    // Delivers the single value, right away if it has already been requested
    public final void emit(final Object value) {
        int continueEarly = get();
        while (continueEarly != 8) {
            // Any state other than 0 or 2 ends the call. For example, 3 & ~2 is 1, so a second
            // emit after delivery is dropped, and states 1 and 4 are dropped the same way.
            if ((continueEarly & ~2) != 0) {
                return;
            }
            final Subscriber actual = this.actual;
            if (continueEarly == 2) {
                lazySet(3);
                actual.onNext(value);
                if (get() != 4) {
                    actual.onComplete();
                }
                return;
            } else {
                this.value = value;
                // Losing this race means a concurrent request or cancel changed the state. The
                // loop re-reads it and either delivers through state 2 or gives up on 4.
                if (compareAndSet(0, 1)) {
                    return;
                }

                continueEarly = get();
                if (continueEarly == 4) {
                    this.value = null;
                    return;
                }
            }
        }

        // Reached only after requestFusion set state 8. Moving to 16 makes isEmpty false and lets
        // poll hand out the value once.
        this.value = value;
        lazySet(16);
        final Subscriber actual = this.actual;
        actual.onNext(value);
        if (get() != 4) {
            actual.onComplete();
        }
    }

    public final boolean isCancelled() {
        return get() == 4;
    }

    @Override
    public void cancel() {
        set(4);
        value = null;
    }

    // Queue methods used in fused mode
    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object poll() {
        if (get() == 16) {
            lazySet(32);
            final Object v = value;
            value = null;
            return v;
        }
        return null;
    }

    @Override
    public final void request(final long n) {
        if (RequestValidator.validate(n)) {
            for(;;) {
                final int state = get();
                // Only states 0 and 1 proceed, so after delivery, cancellation or fusion, a
                // request does nothing.
                if ((state & ~1) != 0) {
                    return;
                }
                if (state == 1) {
                    if (compareAndSet(1, 3)) {
                        final Object v = value;
                        if (v != null) {
                            value = null;
                            final Subscriber actual = this.actual;
                            actual.onNext(v);
                            if (get() != 4) {
                                actual.onComplete();
                            }
                        }
                    }
                    return;
                }
                if (compareAndSet(0, 2)) {
                    return;
                }
            }
        }
    }

    @Override
    public final int requestFusion(final int mode) {
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

}
