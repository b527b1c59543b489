/*
 * Helper that zips two Singles into one Single of a kotlin Pair, keeping the first value first.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public abstract class SingleExtensions {

    public static final Single zip(Single single, SingleSource singleSource) {
        Single single2 = single.zipWith(singleSource, PairCombiner.INSTANCE);
        return single2;
    }
}
