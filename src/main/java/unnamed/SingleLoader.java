/*
 * Loads a result as an RxJava Single from an extraData string.
 */
package unnamed;

import io.reactivex.Single;

public interface SingleLoader {
    Single load(String extraData);
}
