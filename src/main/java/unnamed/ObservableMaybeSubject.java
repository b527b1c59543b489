/*
 * Caches one Maybe outcome from a source and replays it to all subscribers. The first subscriber
 * that stays registered triggers the single subscription to the source, which is cleared with
 * getAndSet so it is used once. A terminal signal stores the value or error, swaps the observer
 * array for TERMINATED_OBSERVERS, and notifies each entry not yet disposed. Later subscribers see
 * the terminated array and receive the stored result directly. The observer array is
 * copy-on-write, and every change goes through a compare-and-set retry loop.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableMaybeSubject extends Maybe implements MaybeEmitter2 {
    /**
     * Two separate empty arrays are compared by identity: this one means no subscribers yet, and
     * TERMINATED_OBSERVERS means a result has arrived.
     */
    public static final MaybeObserverEntry[] EMPTY_OBSERVERS = new MaybeObserverEntry[0];
    public static final MaybeObserverEntry[] TERMINATED_OBSERVERS = new MaybeObserverEntry[0];
    /**
     * Written before the observer array is swapped, so a late subscriber that finds
     * TERMINATED_OBSERVERS reads it afterward.
     */
    public Throwable error;
    public final AtomicReference observers = new AtomicReference(EMPTY_OBSERVERS);
    /**
     * Holds the upstream until the first subscriber, and is null from then on.
     */
    public final AtomicReference source;
    public Object value;

    public ObservableMaybeSubject(MaybeSource source) {
        this.source = new AtomicReference(source);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // getAndSet hands over the current observers exactly once and makes any later addObserver
        // call fail, so late subscribers take the replay path instead.
        for (MaybeObserverEntry entry : (MaybeObserverEntry[]) this.observers.getAndSet(TERMINATED_OBSERVERS)) {
            if (!entry.isDisposed()) {
                entry.observer.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        this.error = e;
        for (MaybeObserverEntry entry : (MaybeObserverEntry[]) this.observers.getAndSet(TERMINATED_OBSERVERS)) {
            if (!entry.isDisposed()) {
                entry.observer.onError(e);
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        for (MaybeObserverEntry entry : (MaybeObserverEntry[]) this.observers.getAndSet(TERMINATED_OBSERVERS)) {
            if (!entry.isDisposed()) {
                entry.observer.onSuccess(value);
            }
        }
    }

    @Override
    public void subscribeActual(MaybeEmitter2 observer) {
        MaybeObserverEntry entry = new MaybeObserverEntry(observer, this);
        // onSubscribe runs before registration, so the observer can dispose early; the check after
        // adding catches that case.
        observer.onSubscribe(entry);
        if (addObserver(entry)) {
            if (entry.isDisposed()) {
                removeObserver(entry);
                return;
            }
            // Only the first subscriber to get here finds a non-null source, so the upstream is
            // subscribed at most once.
            MaybeSource src = (MaybeSource) this.source.getAndSet((Object) null);
            if (src != null) {
                src.subscribe(this);
            }
        } else if (!entry.isDisposed()) {
            // An error takes priority, then a stored value; if neither is set, the source
            // completed empty.
            Throwable ex = this.error;
            if (ex != null) {
                observer.onError(ex);
                return;
            }
            Object object = this.value;
            if (object != null) {
                observer.onSuccess(object);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Copies the array with the new entry appended and retries until the compare-and-set wins; for
     * example, two entries become a new array of three. It returns false once the subject has
     * terminated.
     */
    public boolean addObserver(MaybeObserverEntry observer) {
        MaybeObserverEntry[] next;
        MaybeObserverEntry[] current;
        do {
            current = (MaybeObserverEntry[]) this.observers.get();
            if (current == TERMINATED_OBSERVERS) {
                return false;
            }
            int len = current.length;
            next = new MaybeObserverEntry[(len + 1)];
            System.arraycopy(current, 0, next, 0, len);
            next[len] = observer;
        } while (!this.observers.compareAndSet(current, next));
        return true;
    }

    /**
     * Removes an entry by identity. An empty array, which includes TERMINATED_OBSERVERS, or an
     * entry that is missing returns at once, so a terminated subject is never reopened.
     */
    public void removeObserver(MaybeObserverEntry observer) {
        MaybeObserverEntry[] next;
        MaybeObserverEntry[] current;
        do {
            current = (MaybeObserverEntry[]) this.observers.get();
            int len = current.length;
            if (len != 0) {
                int j = -1;
                int i = 0;
                while (true) {
                    if (i >= len) {
                        break;
                    } else if (current[i] == observer) {
                        j = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (j >= 0) {
                    if (len == 1) {
                        // Removing the only entry goes back to the shared EMPTY_OBSERVERS, which
                        // keeps the identity checks working.
                        next = EMPTY_OBSERVERS;
                    } else {
                        MaybeObserverEntry[] next2 = new MaybeObserverEntry[(len - 1)];
                        System.arraycopy(current, 0, next2, 0, j);
                        // For len 4 and j 1, index 0 is copied first, then indices 2 and 3 (len -
                        // j - 1 = 2 items) move into positions 1 and 2.
                        System.arraycopy(current, j + 1, next2, j, (len - j) - 1);
                        next = next2;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } while (!this.observers.compareAndSet(current, next));
    }

    /**
     * Its AtomicReference holds the parent subject; a null reference means the entry has been
     * disposed.
     */
    public static final class MaybeObserverEntry extends AtomicReference implements Disposable {
        public final MaybeEmitter2 observer;

        public MaybeObserverEntry(MaybeEmitter2 observer2, ObservableMaybeSubject parent) {
            super(parent);
            this.observer = observer2;
        }

        @Override
        public void dispose() {
            // getAndSet to null means only the first dispose call removes the entry; later calls
            // find null and do nothing.
            ObservableMaybeSubject parent = (ObservableMaybeSubject) getAndSet((Object) null);
            if (parent != null) {
                parent.removeObserver(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
