/*
 * Exposes data either as an RxJava Observable stream or as a Single result.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ReactiveSource {
   Observable asObservable();

   Single asSingle();
}
