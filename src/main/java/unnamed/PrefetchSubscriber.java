/*
 * Inner subscriber of a FlatMapSubscriber. It keeps its upstream subscription in the inherited
 * AtomicReference and buffers items in a queue that the parent reads through getQueue. On
 * subscribe it tries queue fusion and otherwise builds its own queue and requests prefetch items.
 * It then hands items, errors and completion back to the parent. Consumed items are counted in
 * produced, and upstream is asked for more in batches once the count reaches limit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PrefetchSubscriber extends AtomicReference implements FlowSubscriber, Subscription2 {
    public volatile SimpleQueue queue;
    public volatile boolean done;
    /**
     * Items consumed or requested since the last upstream request; reset to 0 each time a batch is
     * requested.
     */
    public long produced;
    /**
     * 0 means no fusion and values go straight to the parent. 1 and 2 are set in onSubscribe from
     * the fused queue's answer.
     */
    public int fusionMode;
    public final FlatMapSubscriber parent;
    public final int prefetch;
    public final int limit;

    /**
     * With prefetch 16, limit is 16 - (16 >> 2) = 12.
     */
    public PrefetchSubscriber(FlatMapSubscriber parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
        // upstream is asked for more once three quarters of the prefetch were consumed
        this.limit = prefetch - (prefetch >> 2);
    }

    public boolean isDone() {
        return this.done;
    }

    public SimpleQueue getQueue() {
        return this.queue;
    }

    public void replenish() {
        // In mode 1 the fused queue was complete at subscription and nothing is ever requested, so
        // counting is skipped.
        if (this.fusionMode != 1) {
            long next = this.produced + 1L;
            this.produced = next;
            // With limit 12, the 12th call resets the count and requests 12 more.
            if (next == (long)this.limit) {
                this.produced = 0;
                Subscription2 upstream = (Subscription2)this.get();
                upstream.request(next);
            }

        }
    }

    @Override
    public void cancel() {
        // Cancels the subscription held in this AtomicReference.
        SubscriptionHelper.cancel(this);
    }

    public void setDone() {
        this.done = true;
    }

    @Override
    public void onComplete() {
        this.parent.innerComplete(this);
    }

    @Override
    public void onError(Throwable t) {
        this.parent.innerError(this, t);
    }

    @Override
    public void onNext(Object t) {
        // Only unfused subscribers forward t. Fused ones leave the value in the fused queue and
        // just tell the parent to drain.
        if (this.fusionMode == 0) {
            this.parent.innerNext(this, t);
        } else {
            this.parent.drain();
        }

    }

    @Override
    public void onSubscribe(Subscription2 s) {
        // setOnce means only the first subscription is kept.
        if (SubscriptionHelper.setOnce(this, s)) {
            // try queue fusion first, otherwise fall back to an own prefetch queue
            if (s instanceof ComposableHost) {
                FusableQueue fusable = (ComposableHost)s;
                int boxMode = fusable.requestFusion(3);
                // Mode 1: the fused queue is the whole source, so it is marked done and completion
                // is reported at once, with no request.
                if (boxMode == 1) {
                    this.fusionMode = 1;
                    this.queue = fusable;
                    this.done = true;
                    this.parent.innerComplete(this);
                    return;
                }

                // Mode 2: the fused queue is used, but items still have to be requested.
                if (boxMode == 2) {
                    this.fusionMode = 2;
                    this.queue = fusable;
                    QueueDrainer.requestN(s, this.prefetch);
                    return;
                }
            }

            // No fusion: use a queue of our own built for the prefetch size.
            this.queue = QueueDrainer.createQueue(this.prefetch);
            QueueDrainer.requestN(s, this.prefetch);
        }

    }

    @Override
    public void request(long n) {
        // Amounts add up until they reach limit. With limit 12, request(5) twice sends nothing,
        // then request(3) brings the total to 13 and sends request(13).
        if (this.fusionMode != 1) {
            long next = this.produced + n;
            this.produced = next;
            if (next >= (long)this.limit) {
                this.produced = 0;
                Subscription2 upstream = (Subscription2)this.get();
                upstream.request(next);
            }

        }
    }
}
