/*
 * Lock-based implementation of the AtomicHelperBase operations on BaseTask2. Each compare-and-set
 * or get-and-set locks on the task object itself, so these updates are atomic only with respect to
 * other code holding the same monitor. Writes to a Waiter's next link and thread are plain field
 * stores made without a lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicHelperBase {
    public SynchronizedAtomicHelper(HelperAccess access) {
        super(null);
    }

    @Override
    public final boolean casWaiters(BaseTask2 task, Waiter expect, Waiter update) {
        // Compares by reference and returns false without writing when the current waiters are not
        // expect.
        synchronized (task) {
            if (BaseTask2.getWaiters(task) != expect) {
                return false;
            }
            BaseTask2.setWaiters(task, update);
        }
        return true;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter update) {
        waiter.next = update;
    }

    @Override
    public final void setThread(Waiter waiter, Thread update) {
        waiter.thread = update;
    }

    @Override
    public final EmptyTaskHolder getAndSetListeners(BaseTask2 task, EmptyTaskHolder update) {
        EmptyTaskHolder old;
        synchronized (task) {
            old = BaseTask2.getListeners(task);
            // Skips the write when the current value is already update, but still returns the old
            // value.
            if (old != update) {
                BaseTask2.setListeners(task, update);
            }
        }
        return old;
    }

    @Override
    public final Waiter getAndSetWaiters(BaseTask2 task, Waiter update) {
        Waiter old;
        synchronized (task) {
            old = BaseTask2.getWaiters(task);
            if (old != update) {
                BaseTask2.setWaiters(task, update);
            }
        }
        return old;
    }

    @Override
    public final boolean casValue(BaseTask2 task, Object expect, Object update) {
        synchronized (task) {
            if (BaseTask2.getValue(task) != expect) {
                return false;
            }
            BaseTask2.setValue(task, update);
        }
        return true;
    }
}
