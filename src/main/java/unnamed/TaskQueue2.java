package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskQueue2 {
    public final Object lock = new Object();
    /** GuardedBy(lock) */
    public Queue pending;

    /** GuardedBy(lock) */
    public boolean draining;

    /** Adds work to the queue. Safe from any thread. */
    public final void enqueue(ValueCallback3 item) {
        synchronized (lock) {
            // The queue is created lazily, so a drain before any enqueue returns at once.
            if (pending == null) {
                pending = new ArrayDeque<>();
            }
            pending.add(item);
        }
    }

    /**
     * Drains the queue. Re-entrant-safe: if already draining, returns immediately.
     */
    public final void drain(PendingTask task) {
        synchronized (lock) {
            if (pending == null || draining) {
                return;
            }
            // Only one thread runs items at a time. Items added while it drains are picked up by
            // the same loop.
            draining = true;
        }

        while (true) {
            ValueCallback3 item;
            synchronized (lock) {
                item = (ValueCallback3) pending.poll();
                // Clearing draining during the same lock hold as the empty poll means an item
                // added after this point waits for the next drain call.
                if (item == null) {
                    draining = false;
                    return;
                }
            }
            // Execute outside the lock.
            item.accept(task);
        }
    }
}
