/*
 * Declares a lookup that returns an RxJava Single for the audio with the given id.
 */
package unnamed;

import io.reactivex.Single;

public interface AudioService {
    Single audio(String id);
}
