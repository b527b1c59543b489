package unnamed;

import io.reactivex.Maybe;

public final class EmptyMaybeProvider implements MaybeProvider {
    @Override
    public Maybe provideEmptyMaybe(ComponentContent.CacheKeyPair reference) {
        // Null check only; the reference is not used further.
        reference.getClass();
        return MaybeFactory.create(null, 1, null);
    }
}
