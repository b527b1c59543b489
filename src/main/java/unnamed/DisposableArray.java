/*
 * Keeps a fixed number of Disposable slots that are swapped and disposed atomically, with the
 * DISPOSED sentinel marking closed slots.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    public DisposableArray(int length) {
        super(length);
    }

    /**
     * Compare-and-set loop: if the slot is already closed, next is disposed and false returned;
     * otherwise next takes the slot and the old occupant is disposed.
     */
    public boolean replace(int index, Disposable next) {
        for (;;) {
            Disposable current = get(index);
            if (current == DisposableHelper.DISPOSED) {
                next.dispose();
                return false;
            }
            // A failed CAS means another thread changed the slot, so the loop rereads it and tries
            // again.
            if (compareAndSet(index, current, next)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    @Override
    public void dispose() {
        // Slot 0 serves as the disposed flag for the whole array, so a second call does nothing.
        if (get(0) != DisposableHelper.DISPOSED) {
            for (int i = 0, n = length(); i < n; i++) {
                if (get(i) != DisposableHelper.DISPOSED) {
                    // getAndSet ensures each old value is disposed once, even when threads race
                    // here.
                    Disposable d = getAndSet(i, DisposableHelper.DISPOSED);
                    if (d != DisposableHelper.DISPOSED && d != null) {
                        d.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Only slot 0 is checked, matching the flag that dispose uses.
        return get(0) == DisposableHelper.DISPOSED;
    }
}
