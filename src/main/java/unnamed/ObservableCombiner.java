/*
 * Wrapper over RxJava Observable.combineLatest that dereferences both sources and the combiner
 * first, so a null fails at once; each result comes from the combiner applied to the latest item
 * from each side.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class ObservableCombiner {
    public static final <T1, T2, R> Observable<R> combineLatest(final Observable<T1> left,
                                                 final Observable<T2> right,
                                                 final io.reactivex.functions.BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        left.getClass();
        right.getClass();
        combiner.getClass();
        final Observable<R> instance = Observable.combineLatest(left, right, combiner);
        instance.getClass();
        return instance;
    }
}
