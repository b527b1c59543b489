/*
 * subscribeActual creates a worker, hands the bridge to the subscriber, then schedules the bridge.
 * The bridge's run records the worker thread and subscribes to the upstream source from it.
 * Requests made before the upstream arrives build up in requested and are replayed in onSubscribe;
 * later requests go through requestUpstream. Completion, error and cancel each dispose the worker.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;

/**
 * Subscribes to the upstream on a worker of the given scheduler; when {@code delayRequests}
 * is set, requests coming from other threads are also made on that worker.
 */
public final class SourceFlowable extends UpstreamFlowable {

    public final Scheduler2 scheduler;

    public final boolean delayRequests;

    public SourceFlowable(Flowable flowable, Scheduler2 scheduler, boolean delayRequests) {
        super(flowable);
        this.scheduler = scheduler;
        this.delayRequests = delayRequests;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        Scheduler2.Worker w = scheduler.createWorker();

        SubscriptionBridge sr = new SubscriptionBridge(subscriber, w, source, delayRequests);

        // This happens before scheduling, so the subscriber may request before any upstream
        // exists; those amounts collect in requested.
        subscriber.onSubscribe(sr);

        w.schedule(sr);
    }

    public static final class SubscriptionBridge extends AtomicReference<Thread>
    implements FlowSubscriber, Subscription2, Runnable {

        public final Subscriber downstream;

        public final Scheduler2.Worker worker;

        public final AtomicReference<Subscription2> upstream;

        public final AtomicLong requested;

        public final boolean requestOnWorker;

        public FlowSource source;

        public SubscriptionBridge(Subscriber downstream, Scheduler2.Worker worker, FlowSource source,
                                  boolean requestOnWorker) {
            this.downstream = downstream;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference();
            this.requested = new AtomicLong();
            // Holds the negation: true sends every request straight to the upstream on the calling
            // thread; false routes requests from other threads onto the worker.
            this.requestOnWorker = !requestOnWorker;
        }

        public void requestUpstream(final long n, final Subscription2 s) {
            // The thread stored by run counts as the worker thread, so requests made on it run
            // inline even when routing is on.
            if (requestOnWorker || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.schedule(new RequestTask(s, n));
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);

            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();

            worker.dispose();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);

            worker.dispose();
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Subscription2 s) {
            // Only the first upstream is kept; the amount requested so far is drained and sent at
            // once.
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void request(final long n) {
            if (SubscriptionHelper.validate(n)) {
                Subscription2 s = upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // The second read of upstream covers the case where onSubscribe drained
                    // requested before this add landed. Whichever path's getAndSet sees a nonzero
                    // sum sends it, so nothing is lost or sent twice: request(5) adds 5,
                    // onSubscribe's getAndSet takes 5, and this path's getAndSet returns 0.
                    RequestMath.add(requested, n);

                    s = upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        @Override
        public void run() {
            // Records the worker thread so requestUpstream can recognise calls made on it.
            lazySet(Thread.currentThread());

            FlowSource src = source;
            // Clears the field before subscribing, so the bridge stops holding the source.
            source = null;
            src.subscribe(this);
        }

        /**
         * Carries one request amount onto the worker thread.
         */
        public static final class RequestTask implements Runnable {
            public final Subscription2 request;

            public final long amount;

            public RequestTask(Subscription2 request, long amount) {
                this.request = request;
                this.amount = amount;
            }

            @Override
            public void run() {
                request.request(amount);
            }
        }
    }
}
