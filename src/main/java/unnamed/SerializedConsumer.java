/*
 * Wraps a relay so that accept calls reach it one at a time, even when made from several threads.
 * The first caller becomes the emitter. Values that arrive while emitting is true are handed to
 * the object held in queue through b. The emitter then repeatedly passes actual to that object's a
 * before clearing the flag. Subscriptions go straight to the wrapped relay.
 */
package unnamed;

public final class SerializedConsumer extends RelayBase {
    public final RelayBase actual;

    public boolean emitting;

    public com.jakewharton.rxrelay2.a queue;

    public SerializedConsumer(RelayBase relay) {
        this.emitting = false;
        this.queue = null;
        this.actual = relay;
    }

    /**
     * Each pass swaps the queue object out under the lock and works on it outside the lock, so
     * other callers can keep adding to a fresh one. emitting is cleared only under the lock when
     * no object is waiting, so no value is left behind.
     */
    private void drain() {
        while (true) {
            com.jakewharton.rxrelay2.a queue;
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            queue.a(this.actual);
        }
    }

    @Override
    public void accept(Object value) {
        synchronized (this) {
            // Another thread is emitting, so the value goes to the queue object, created when
            // first needed, and this call returns without touching actual.
            if (this.emitting) {
                com.jakewharton.rxrelay2.a queue = this.queue;
                if (queue == null) {
                    queue = new com.jakewharton.rxrelay2.a(4);
                    this.queue = queue;
                }
                queue.b(value);
                return;
            }
            this.emitting = true;
        }

        // Called outside the lock, so a slow relay does not block other callers, who only add to
        // the queue meanwhile.
        this.actual.accept(value);
        this.drain();
    }

    @Override
    public void subscribeActual(RelayObserver observer) {
        this.actual.subscribe(observer);
    }
}
