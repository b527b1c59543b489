package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleValueProducer extends AtomicInteger implements Producer {

    /**
     * The value to be potentially emitted.
     */
    public Object value;

    /**
     * The downstream subscriber which requests and optionally receives the value.
     */
    public final Subscriber child;

    /**
     * The state: 0 - no value, no request; 1 - has value, no request;
     * 2 - no value, has request; 3 - terminal state.
     */

    /**
     * Indicates that no value has been produced yet and the child hasn't
     * requested either.
     */
    static final int NO_VALUE_NO_REQUEST = 0;

    /**
     * Indicates that no value has been produced yet but the child has requested.
     */
    static final int NO_VALUE_HAS_REQUEST = 2;

    /**
     * Indicates that a value has been produced but the child hasn't requested yet.
     */
    static final int HAS_VALUE_NO_REQUEST = 1;

    /**
     * Indicates that the value is being or has been handed to the child and no
     * more interaction can happen.
     */
    static final int COMPLETED = 3;

    /**
     * Constructs the producer, associating it with a
     * child subscriber that would get the value.
     * @param child the subscriber to emit the value to
     */
    public SingleValueProducer(Subscriber child) {
        this.child = child;
    }

    @SuppressWarnings("unchecked")
    public static void emit(Subscriber c, Object v) {
        if (c.isUnsubscribed()) {
            return;
        }
        try {
            c.onNext(v);
        } catch (Throwable e) {
            ErrorHandler.throwOrReport(e, c, v);
            return;
        }
        if (c.isUnsubscribed()) {
            return;
        }
        c.onCompleted();
    }

    /**
     * Sets the value to be emitted and potentially emit it immediately
     * if the child has requested a value already.
     * @param value the value to emit
     */
    public void setValue(Object value) {
        for (;;) {
            int s = get();
            if (s == NO_VALUE_NO_REQUEST) {
                this.value = value;
                if (compareAndSet(NO_VALUE_NO_REQUEST, HAS_VALUE_NO_REQUEST)) {
                    return;
                }
            } else
            if (s == NO_VALUE_HAS_REQUEST) {
                if (compareAndSet(NO_VALUE_HAS_REQUEST, COMPLETED)) {
                    emit(child, value);
                }
                return;
            } else {
                // has value or terminal state reached
                return;
            }
        }
    }

    @Override
    public void request(long n) {
        if (n < 0) {
            Checks2.fail("n >= 0 required");
            return;
        }
        if (n == 0) {
            return;
        }
        for (;;) {
            int s = get();
            if (s == HAS_VALUE_NO_REQUEST) {
                if (compareAndSet(HAS_VALUE_NO_REQUEST, COMPLETED)) {
                    emit(child, value);
                }
                return;
            } else
            if (s == NO_VALUE_NO_REQUEST) {
                if (compareAndSet(NO_VALUE_NO_REQUEST, NO_VALUE_HAS_REQUEST)) {
                    return;
                }
            } else {
                return;
            }
        }
    }

}
