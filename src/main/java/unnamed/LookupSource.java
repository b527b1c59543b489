/*
 * Looks up content by id, returning the result as an RxJava Single.
 */
package unnamed;

import io.reactivex.Single;

public interface LookupSource {
    Single fetchSingle(String contentId);
}
