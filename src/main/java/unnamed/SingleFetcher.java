/*
 * One-method contract returning an RxJava Single for a given sandbox string.
 */
package unnamed;

import io.reactivex.Single;

public interface SingleFetcher {

    Single fetch(String sandbox);

}
