/*
 * Declares video lookup by string and Throwable-to-Maybe error mapping.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface VideoErrorSource {
    Maybe errorToMaybe(Throwable th);

    Single video(String str);
}
