/*
 * Hands out an RxJava Single through a single accessor.
 */
package unnamed;

import io.reactivex.Single;

public interface SingleProvider {
    Single getSingle();
}
