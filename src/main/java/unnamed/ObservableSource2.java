/*
 * Any type that can hand out an Observable through getObservable.
 */
package unnamed;

import io.reactivex.Observable;

public interface ObservableSource2 {

    Observable getObservable();
}
