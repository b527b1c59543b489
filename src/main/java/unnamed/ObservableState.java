/*
 * Interface pairing an RxJava Observable with an enabled flag.
 */
package unnamed;

import io.reactivex.Observable;

public interface ObservableState {

   Observable getObservable();

   boolean isEnabled();
}
