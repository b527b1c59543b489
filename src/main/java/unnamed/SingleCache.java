/*
 * Subscribes to a single source and replays its success value or error to every subscriber,
 * including subscribers that arrive after it has finished. Each subscriber is wrapped in a
 * CacheDisposable and kept in a copy-on-write array inside an AtomicReference. add and remove
 * retry their compareAndSet until no other thread has changed the array in between. When the
 * source signals, the array is swapped for TERMINATED and every subscriber that is still live is
 * notified. After that, add fails and subscribeActual emits the stored value or error directly.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleCache<T> extends Single<T> implements SingleEmitter<T> {

    /**
     * Shared zero-length marker for having no subscribers; remove reuses it instead of allocating
     * a new array when the last subscriber leaves.
     */
    public static final CacheDisposable[] EMPTY = new CacheDisposable[0];

    /**
     * Marker for a source that has already signalled. It is compared by identity, so it must
     * remain an instance distinct from EMPTY even though both arrays are empty.
     */
    public static final CacheDisposable[] TERMINATED = new CacheDisposable[0];

    public final SingleSource<T> source;

    /**
     * Written before the observers array becomes TERMINATED, so a subscriber whose add fails can
     * read it.
     */
    public T value;

    /**
     * Non-null only after a failure; subscribeActual uses that to decide between replaying an
     * error and replaying the value.
     */
    public Throwable error;

    public final AtomicReference<CacheDisposable<T>[]> observers = new AtomicReference<>(EMPTY);

    /**
     * Counts subscriptions, and only the increment from zero triggers the upstream subscription.
     */
    public final AtomicInteger wip = new AtomicInteger();

    public SingleCache(SingleSource<T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public void subscribeActual(SingleEmitter<? super T> singleEmitter) {
        CacheDisposable<T> cacheDisposable = new CacheDisposable<>(singleEmitter, this);
        // onSubscribe comes before registration so the downstream can dispose right away; the
        // isDisposed check after add covers that case.
        singleEmitter.onSubscribe(cacheDisposable);
        if (add(cacheDisposable)) {
            // A dispose that ran before add finished found nothing to remove, so the entry is
            // removed here. The subscriber still increments wip below.
            if (cacheDisposable.isDisposed()) {
                remove(cacheDisposable);
            }
            // Only the first subscriber starts the upstream source.
            if (this.wip.getAndIncrement() == 0) {
                this.source.subscribe(this);
                return;
            }
            return;
        }
        // add failed, so the source has already signalled: the stored error is replayed if
        // present, and otherwise the stored value.
        Throwable th = this.error;
        if (th != null) {
            singleEmitter.onError(th);
        } else {
            singleEmitter.onSuccess(this.value);
        }
    }

    /**
     * Copies the array with the new entry appended and retries if another thread replaced the
     * array in the meantime; for example, two subscribers grow the array from length 0 to 1 and
     * then to 2. Returns false once the array is TERMINATED, leaving the caller to replay the
     * result.
     */
    public boolean add(CacheDisposable<T> cacheDisposable) {
        CacheDisposable<T>[] cacheDisposableArr;
        CacheDisposable<T>[] cacheDisposableArr2;
        do {
            cacheDisposableArr = this.observers.get();
            if (cacheDisposableArr == TERMINATED) {
                return false;
            }
            int length = cacheDisposableArr.length;
            cacheDisposableArr2 = new CacheDisposable[length + 1];
            System.arraycopy(cacheDisposableArr, 0, cacheDisposableArr2, 0, length);
            cacheDisposableArr2[length] = cacheDisposable;
        } while (!this.observers.compareAndSet(cacheDisposableArr, cacheDisposableArr2));
        return true;
    }

    /**
     * Removes the first entry identical to the given one by copying around its index. For example,
     * removing index 1 of 3 copies index 0, then copies index 2 into slot 1. Does nothing when the
     * array is terminated, empty or lacks the entry, and shrinking to zero reuses EMPTY.
     */
    public void remove(CacheDisposable<T> cacheDisposable) {
        CacheDisposable<T>[] cacheDisposableArr;
        CacheDisposable<T>[] cacheDisposableArr2;
        do {
            cacheDisposableArr = this.observers.get();
            if (cacheDisposableArr != TERMINATED && cacheDisposableArr != EMPTY) {
                int length = cacheDisposableArr.length;
                int i = -1;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    } else if (cacheDisposableArr[i2] == cacheDisposable) {
                        i = i2;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (i >= 0) {
                    if (length == 1) {
                        cacheDisposableArr2 = EMPTY;
                    } else {
                        cacheDisposableArr2 = new CacheDisposable[length - 1];
                        System.arraycopy(cacheDisposableArr, 0, cacheDisposableArr2, 0, i);
                        System.arraycopy(cacheDisposableArr, i + 1, cacheDisposableArr2, i, (length - i) - 1);
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } while (!this.observers.compareAndSet(cacheDisposableArr, cacheDisposableArr2));
    }

    /**
     * The upstream disposable is not stored; a subscriber leaving only removes its entry from the
     * array.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(T t) {
        // The value is stored before the swap, and getAndSet returns the subscribers registered up
        // to that moment exactly once, so each of them is notified once.
        this.value = t;
        for (CacheDisposable<T> cacheDisposable : this.observers.getAndSet(TERMINATED)) {
            if (!cacheDisposable.isDisposed()) {
                cacheDisposable.downstream.onSuccess(t);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // Same order as onSuccess: the error is stored first, then the array is terminated and the
        // subscribers not yet disposed are notified.
        this.error = th;
        for (CacheDisposable<T> cacheDisposable : this.observers.getAndSet(TERMINATED)) {
            if (!cacheDisposable.isDisposed()) {
                cacheDisposable.downstream.onError(th);
            }
        }
    }

    /**
     * Per-subscriber handle whose boolean marks disposal; compareAndSet ensures only the first
     * dispose call removes it from the parent.
     */
    public static final class CacheDisposable<T> extends AtomicBoolean implements Disposable {

        public final SingleEmitter<? super T> downstream;

        public final SingleCache<T> parent;

        public CacheDisposable(SingleEmitter<? super T> singleEmitter, SingleCache<T> singleCache) {
            this.downstream = singleEmitter;
            this.parent = singleCache;
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }
    }
}
