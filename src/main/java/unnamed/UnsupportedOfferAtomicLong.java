/*
 * AtomicLong base that also implements ComposableHost but rejects every offer with an
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class UnsupportedOfferAtomicLong extends AtomicLong implements ComposableHost {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
