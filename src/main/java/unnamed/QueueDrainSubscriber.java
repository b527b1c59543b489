/*
 * A base for subscribers that serialize emission to downstream using the inherited counter a_4.
 * The thread that moves the counter from 0 emits directly through b, while other threads offer to
 * the queue and leave the counter raised. When work remains, the owner passes the queue,
 * downstream, delayError, d and itself to vvi.c. The cancelled and done flags and error are read
 * back through e, d and a.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public abstract class QueueDrainSubscriber extends yvi implements q5h, f3h {

    public volatile boolean cancelled;
    public final q5h downstream;
    public final uvl queue;
    public volatile boolean done;
    public Throwable error;

    public QueueDrainSubscriber(final q5h actual, final uvl queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final Throwable a() {
        return this.error;
    }

    @Override
    public void b(final q5h subscriber, final Object v) {
    }

    @Override
    public final int c(final int n) {
        // Adds n to the counter and returns the new value; the emit paths call c(-1) to leave
        // after a direct emission.
        return this.a_4.addAndGet(n);
    }

    @Override
    public final boolean d() {
        return this.done;
    }

    @Override
    public final boolean e() {
        return this.cancelled;
    }

    public final boolean enter() {
        // True only for the caller that raises the counter from 0, which then owns the drain;
        // every other caller only adds to the count so the owner sees the extra work.
        return this.a_4.getAndIncrement() == 0;
    }

    public final boolean tryEnter() {
        // The plain read skips the compare-and-set when another thread already holds the counter.
        return this.a_4.get() == 0 && this.a_4.compareAndSet(0, 1);
    }

    public final void emitOrQueue(final Object value, final boolean delayError, final Disposable d) {
        final q5h subscriber = this.downstream;
        final uvl simpleQueue = this.queue;
        // Winning the compare-and-set from 0 to 1 lets this thread emit directly without queueing.
        if (this.a_4.get() == 0 && this.a_4.compareAndSet(0, 1)) {
            this.b(subscriber, value);
            // A counter back at 0 means nothing was queued meanwhile, so the method returns;
            // otherwise it falls through to drain what other threads added.
            if (this.c(-1) == 0) {
                return;
            }
        } else {
            // After losing the race, the value is queued first and then enter is called, so only
            // the thread that raised the counter from 0 goes on to drain.
            simpleQueue.offer(value);
            if (!this.enter()) {
                return;
            }
        }

        vvi.c(simpleQueue, subscriber, delayError, d, this);
    }

    public final void emitOrQueueIfEmpty(final Object value, final boolean delayError, final Disposable d) {
        final q5h subscriber = this.downstream;
        final uvl simpleQueue = this.queue;
        if (this.a_4.get() == 0 && this.a_4.compareAndSet(0, 1)) {
            // Even after winning, a non-empty queue means earlier values are still waiting, so
            // this value goes behind them and the drain below delivers them in order.
            if (!simpleQueue.isEmpty()) {
                simpleQueue.offer(value);
            } else {
                this.b(subscriber, value);
                if (this.c(-1) == 0) {
                    return;
                }
            }
        } else {
            simpleQueue.offer(value);
            if (!this.enter()) {
                return;
            }
        }

        vvi.c(simpleQueue, subscriber, delayError, d, this);
    }
}
