/*
 * Loads items for a list of inputs, emitting them through an RxJava Observable.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.List;

public interface ObservableLoader {

    Observable fetchItems(List obsInfoList);
}
