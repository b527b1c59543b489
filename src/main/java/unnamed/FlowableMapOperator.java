/*
 * Applies a mapping function to each item of an upstream Flowable before passing it downstream,
 * and treats a null result as an error. subscribeActual chooses one of two subscribers, depending
 * on whether the downstream can report per-item acceptance. Both subscribers map in onNext during
 * normal delivery, and in poll when operator fusion is in effect. If the mapper throws or returns
 * null, the throwable goes to fail and the item is not forwarded.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Subscriber;

public final class FlowableMapOperator extends UpstreamFlowable {
    public final Function mapper;

    public static final class MapSubscriber extends FuseableSubscriberBase {
        public final Function mapper;

        public MapSubscriber(Subscriber subscriber, Function mapper) {
            super(subscriber);
            this.mapper = mapper;
        }

        @Override
        public void onNext(Object value) {
            if (this.done) {
                return;
            }
            // With fusion active (a nonzero source mode), items are not mapped here. A null onNext
            // is sent only as a signal, and the downstream pulls and maps values through poll.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                mapped = Preconditions2.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                fail(e);
                return;
            }
            this.downstream.onNext(mapped);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is negotiated through the base-class helper. Whatever mode is granted,
            // mapping for fused delivery happens in poll.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public Object poll() throws Exception {
            // A null from the queue means no item is ready yet, so it is returned as is instead of
            // being given to the mapper.
            Object polled = this.queue.poll();
            if (polled != null) {
                return Preconditions2.requireNonNull(this.mapper.apply(polled), "The mapper function returned a null value.");
            }
            return null;
        }
    }

    public static final class MapConditionalSubscriber extends FuseableConditionalSubscriberBase {
        public final Function mapper;

        public MapConditionalSubscriber(TryingSubscriber downstream, Function mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(Object value) {
            if (this.done) {
                return;
            }
            // Same fused-mode signalling as the plain subscriber: the value is left for poll to
            // map.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                mapped = Preconditions2.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                fail(e);
                return;
            }
            this.downstream.onNext(mapped);
        }

        /**
         * Returns the downstream's own answer for the mapped item, so the caller can tell a
         * consumed item from a dropped one.
         */
        @Override
        public boolean tryOnNext(Object value) {
            if (this.done) {
                return false;
            }
            Object mapped;
            try {
                mapped = Preconditions2.requireNonNull(this.mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                fail(e);
                // A failed mapping reports true, so the item is not counted as dropped and another
                // is not requested. The error has already been handed to fail.
                return true;
            }
            return this.downstream.tryOnNext(mapped);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public Object poll() throws Exception {
            Object polled = this.queue.poll();
            if (polled != null) {
                return Preconditions2.requireNonNull(this.mapper.apply(polled), "The mapper function returned a null value.");
            }
            return null;
        }
    }

    public FlowableMapOperator(Flowable flowable, Function mapper) {
        super(flowable);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        // A TryingSubscriber downstream gets the conditional wrapper so tryOnNext answers pass
        // through. Any other subscriber gets the plain wrapper.
        if (subscriber instanceof TryingSubscriber) {
            this.source.subscribe(new MapConditionalSubscriber((TryingSubscriber) subscriber, this.mapper));
        } else {
            this.source.subscribe(new MapSubscriber(subscriber, this.mapper));
        }
    }
}
