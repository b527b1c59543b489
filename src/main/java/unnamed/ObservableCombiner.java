package unnamed;

import io.reactivex.Observable;

public abstract class ObservableCombiner {
    public static final Observable combineLatest(final Observable left,
                                                 final Observable right,
                                                 final PairCombiner combiner) {
        left.getClass();
        right.getClass();
        combiner.getClass();
        final Observable instance = Observable.combineLatest(left, right, combiner);
        instance.getClass();
        return instance;
    }
}
