/*
 * Lookup that rejects a null reference through getClass() and otherwise always returns an empty
 * Maybe.
 */
package unnamed;

import io.reactivex.Maybe;

public final class EmptyMaybeProvider implements ServiceInstance2 {
    @Override
    public Maybe lookup(ComponentContent.CacheKeyPair reference) {
        reference.getClass();
        return Maybe.empty();
    }
}
