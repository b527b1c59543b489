/*
 * Declares two single-result remote fetches, one without arguments and one taking two strings.
 */
package unnamed;

import io.reactivex.Single;

public interface RemoteDataSource {
    Single fetch();
    Single fetchPair(String one, String two);
}
