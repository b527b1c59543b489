/*
 * Declares a keyed fetch that returns one asynchronous result.
 */
package unnamed;

import io.reactivex.Single;

public interface StringLoader {
    Single fetch(String key);
}
