/*
 * Single-method source of an RxJava Observable, returned by observe.
 */
package unnamed;

import io.reactivex.Observable;

public interface ObservableProvider3 {

    Observable observe();
}
