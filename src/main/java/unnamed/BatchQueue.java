/*
 * Asynchronous queue contract: batches are submitted as a Completable, and results are polled as a
 * Maybe.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public interface BatchQueue {
    public Completable submitBatch(List batch);

    public Maybe pollResult();
}
