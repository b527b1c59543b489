/*
 * Rx contract: fetch completes per string; find may emit one value.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface DataSource2 {
    Completable fetch(String string);
    Maybe find();
}
