/*
 * Contract for types that expose a query as an RxJava Single.
 */
package unnamed;

import io.reactivex.Single;

public interface SingleQueryable {
    Single query();
}
