/*
 * Implements ItemLoader by ignoring the passed list and returning whatever
 * Singles.createDefault(null, 1, null) yields.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;

public final class EmptyListObservableMapper implements ItemLoader {
    @Override // unnamed.ItemLoader
    public final Observable load(List list) {
        Observable f;
        f = Singles.createDefault(null, 1, null);
        return f;
    }
}
