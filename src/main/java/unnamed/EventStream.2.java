package unnamed;

import io.reactivex.Observable;

/**
 * Source of events as an RxJava Observable.
 */
public interface EventStream {
    Observable events();
}
