/*
 * Contract for types that hand out an RxJava ObservableSource.
 */
package unnamed;

import io.reactivex.ObservableSource;

public interface ObservableProvider {

   ObservableSource getObservable();
}
