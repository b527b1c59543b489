/*
 * Single-method contract that turns an argument into an RxJava Completable.
 */
package unnamed;

import io.reactivex.Completable;

public interface CompletableTask {
    Completable run(Object obj);
}
