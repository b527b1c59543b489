/*
 * Wraps a Runnable so that a parent TaskDisposer can track it and its Future can cancel it. Three
 * atomic slots move between identity markers. Run and dispose race to set the parent slot to done
 * or disposed, and only the winner removes the task from a non-null parent, so that happens at
 * most once. setFuture stores a Future, but if dispose or run already put a marker in that slot,
 * the marker decides whether the future is cancelled, interrupted or left alone.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Slot 0 holds the parent container, slot 1 the future, slot 2 the running thread.
public final class CancellableRunnableTask extends AtomicReferenceArray implements Runnable, Callable, Disposable {
    /**
     * Unique objects compared by identity, so they can never be confused with a real parent,
     * future or thread.
     */
    public static final Object disposedState;
    public static final Object cancelledState;
    public static final Object interruptedState;
    public static final Object doneState;
    public final Runnable task;

    public CancellableRunnableTask(Runnable task, TaskDisposer disposer) {
        super(3);
        this.task = task;
        this.lazySet(0, disposer);
    }

    /**
     * Retries the compare-and-set until f is stored, unless a marker is already present. Done
     * leaves f alone, cancelled cancels without interrupting, and interrupted cancels with
     * interruption.
     */
    public void setFuture(Future f) {
        Object current;
        do {
            current = this.get(1);
            if (current == doneState) {
                return;
            }
            if (current == cancelledState) {
                f.cancel(false);
                return;
            }
            if (current == interruptedState) {
                f.cancel(true);
                return;
            }
        } while (!this.compareAndSet(1, current, f));
    }

    @Override
    public Object call() {
        this.run();
        return null;
    }

    @Override
    public void dispose() {
        Object future;
        boolean interrupt;
        do {
            future = this.get(1);
            if (future == doneState || future == cancelledState || future == interruptedState) {
                break;
            }
            // Interruption is chosen unless the calling thread is the one running the task, so a
            // task disposing itself is not interrupted. A task not yet running, with slot 2 null,
            // is recorded as interrupted.
            if (this.get(2) != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }
            Object newSt = interrupt ? interruptedState : cancelledState;
            if (!this.compareAndSet(1, future, newSt)) {
                continue;
            }
            if (future != null) {
                ((Future) future).cancel(interrupt);
            }
            break;
        } while (true);
        Object parent;
        do {
            parent = this.get(0);
            if (parent == doneState || parent == disposedState || parent == null) {
                return;
            }
        } while (!this.compareAndSet(0, parent, disposedState));
        ((TaskDisposer) parent).delete(this);
    }

    @Override
    public boolean isDisposed() {
        Object obj = this.get(0);
        return obj == disposedState || obj == doneState;
    }

    @Override
    public void run() {
        this.lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable error) {
            // A failure of the task goes to RxPlugins.onError instead of escaping run.
            RxPlugins.onError(error);
        } finally {
            this.lazySet(2, (Object) null);
            Object parent;
            if ((parent = this.get(0)) != disposedState && this.compareAndSet(0, parent, doneState) && parent != null) {
                ((TaskDisposer) parent).delete(this);
            }

            // Marks the future slot done unless dispose already marked it, so a later setFuture
            // leaves the future untouched.
            Object f;
            do {
                f = this.get(1);
            } while (f != cancelledState && f != interruptedState && !this.compareAndSet(1, f, doneState));
        }
    }

    static {
        disposedState = new Object();
        cancelledState = new Object();
        interruptedState = new Object();
        doneState = new Object();
    }
}
