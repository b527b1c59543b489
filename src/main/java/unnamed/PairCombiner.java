/*
 * Stateless BiFunction that combines two values into a kotlin Pair, with one shared INSTANCE for
 * all callers.
 */
package unnamed;

import kotlin.Pair;

public final class PairCombiner implements io.reactivex.functions.BiFunction {

    public static final PairCombiner INSTANCE = new PairCombiner();

    public PairCombiner() {
        super();
    }

    @Override
    public final Pair apply(Object u, Object u2) {
        return new Pair(u, u2);
    }
}
