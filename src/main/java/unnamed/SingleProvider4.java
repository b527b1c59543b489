/*
 * Declares a source whose fetch returns its result as an RxJava Single.
 */
package unnamed;

import io.reactivex.Single;

public interface SingleProvider4 {
    Single fetch();
}
