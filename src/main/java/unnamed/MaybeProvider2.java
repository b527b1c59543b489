package unnamed;

import io.reactivex.Maybe;

/**
 * Single-method source of an RxJava Maybe supplied by implementors.
 */
public interface MaybeProvider2 {
    Maybe provide();
}
