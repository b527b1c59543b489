/*
 * Helpers that turn plain values, or a Completable followed by a value, into RxJava sources, with
 * getClass used as a null check.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public abstract class RxConversions {
    public static final Maybe andThenMaybe(Completable completable, Object obj) {
        completable.getClass();
        // The Maybe emits obj only after the completable completes; if the completable fails, its
        // error is passed on instead.
        Maybe andThen = completable.andThen(Maybe.just(obj));
        andThen.getClass();
        return andThen;
    }

    public static final Maybe toMaybe(Object obj) {
        // Maybe.just rejects null, which is why toMaybeOrEmpty checks for null first.
        Maybe maybe = Maybe.just(obj);
        maybe.getClass();
        return maybe;
    }

    /**
     * A null argument yields an empty Maybe; any other value yields a Maybe of that value.
     */
    public static final Maybe toMaybeOrEmpty(Object obj) {
        if (obj != null) {
            Maybe maybe = toMaybe(obj);
            if (maybe != null) {
                return maybe;
            }
        }
        Maybe empty = Maybe.empty();
        empty.getClass();
        return empty;
    }

    public static final Observable toObservable(Object obj) {
        Observable just = Observable.just(obj);
        just.getClass();
        return just;
    }

    public static final Single toSingle(Object obj) {
        Single just = Single.just(obj);
        just.getClass();
        return just;
    }
}
