/*
 * Emits consecutive ints from start up to but not including start + count, and honours
 * backpressure. subscribeActual chooses a plain or a conditional subscription. The shared base
 * holds the current index, the end and a cancel flag, and offers queue-style poll for synchronous
 * fusion. request adds demand. Only the call that raises demand from zero drains, using fastPath
 * for unbounded demand and slowPath otherwise.
 */
package unnamed;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

/**
 * Emits a range of consecutive Integer values.
 */
public final class IntRangeFlowable extends Flowable<Integer> {


    public final int start;

    public final int end;

    public IntRangeFlowable(int start, int count) {
        this.start = start;
        // Loops compare with != instead of <, so exactly count values are emitted even if start +
        // count wraps past Integer.MAX_VALUE. For example, start 5 with count 3 emits 5, 6 and 7;
        // a count of 0 completes at once.
        this.end = start + count;
    }

    @Override
    public void subscribeActual(Subscriber<? super Integer> s) {
        // Conditional subscribers can reject items, and a rejected item then does not use up
        // demand.
        if (s instanceof ConditionalSubscriber) {
            s.onSubscribe(new ConditionalRangeSubscription((ConditionalSubscriber) s, start, end));
        } else {
            s.onSubscribe(new RangeSubscription(s, start, end));
        }
    }

    @SuppressWarnings("unused")
    public static final class RangeSubscription extends RangeSubscriptionBase {


        public final Subscriber downstream;

        public RangeSubscription(Subscriber downstream, int index, int end) {
            super(index, end);
            this.downstream = downstream;
        }

        @Override
        public void fastPath() {
            // Unbounded demand needs no accounting, so the loop only checks for cancellation
            // before each item and before completing.
            int e = end;
            Subscriber a = downstream;
            for (int i = index; i != e; i++) {
                if (cancelled) {
                    return;
                }

                a.onNext(i);
            }

            if (!cancelled) {
                a.onComplete();
            }
        }

        @Override
        public void slowPath(long r) {
            // Here f counts the items emitted in this round and r is the demand known so far. For
            // example, request(2) on 0..4 emits 0 and 1, stores index 2 and exits; a later
            // request(3) emits 2, 3 and 4 and then completes.
            long f = 0;
            int e = end;
            int i = index;
            Subscriber a = downstream;

            for (; ; ) {

                while (f != r && i != e) {
                    if (cancelled) {
                        return;
                    }

                    a.onNext(i);

                    f++;
                    i++;
                }

                if (i == e) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                // Re-reads the demand so that requests made during emission extend this loop
                // instead of starting a second one.
                r = get();
                if (f == r) {
                    // The index must be saved before addAndGet gives up the drain, because a
                    // concurrent request reaching zero would start a new loop that reads it.
                    index = i;
                    r = addAndGet(-f);
                    if (r == 0L) {
                        break;
                    }
                    f = 0L;
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public static final class ConditionalRangeSubscription extends RangeSubscriptionBase {


        public final ConditionalSubscriber downstream;

        public ConditionalRangeSubscription(ConditionalSubscriber downstream, int index, int end) {
            super(index, end);
            this.downstream = downstream;
        }

        @Override
        public void fastPath() {
            int e = end;
            ConditionalSubscriber a = downstream;
            for (int i = index; i != e; i++) {
                if (cancelled) {
                    return;
                }

                a.tryOnNext(i);
            }

            if (!cancelled) {
                a.onComplete();
            }
        }

        @Override
        public void slowPath(long r) {
            long f = 0;
            int e = end;
            int i = index;
            ConditionalSubscriber a = downstream;

            for (; ; ) {

                while (f != r && i != e) {
                    if (cancelled) {
                        return;
                    }

                    // Only accepted items count against demand; a rejected one still moves i
                    // forward.
                    if (a.tryOnNext(i)) {
                        f++;
                    }

                    i++;
                }

                if (i == e) {
                    if (!cancelled) {
                        a.onComplete();
                    }
                    return;
                }

                r = get();
                if (f == r) {
                    index = i;
                    r = addAndGet(-f);
                    if (r == 0L) {
                        break;
                    }
                    f = 0L;
                }
            }
        }
    }

    public static abstract class RangeSubscriptionBase extends UnicastQueueSubscription {


        public final int end;

        public int index;

        public volatile boolean cancelled;

        public RangeSubscriptionBase(int index, int end) {
            this.index = index;
            this.end = end;
        }

        @Override
        public final Integer poll() {
            // Used by a fused synchronous consumer. It returns null once the index reaches the
            // end, which marks exhaustion.
            int i = index;
            if (i == end) {
                return null;
            }
            index = i + 1;
            return i;
        }

        @Override
        public final boolean isEmpty() {
            return index == end;
        }

        @Override
        public final void clear() {
            // Moving the index to the end makes isEmpty true and poll return null from then on.
            index = end;
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // addCancel returns the earlier demand, so a nonzero result means a drain loop is
                // already running and will pick up the added amount.
                if (BackpressureHelper.addCancel(this, n) == 0) {
                    if (n == Long.MAX_VALUE) {
                        fastPath();
                    } else {
                        slowPath(n);
                    }
                }
            }
        }

        @Override
        public final void cancel() {
            // Only sets the flag; the running loop stops at its next check and then neither emits
            // nor completes.
            cancelled = true;
        }

        @Override
        public final int requestFusion(int requestedMode) {
            // keep only the synchronous fusion bit
            return requestedMode & 1;
        }

        public abstract void fastPath();

        public abstract void slowPath(long r);

    }
}
