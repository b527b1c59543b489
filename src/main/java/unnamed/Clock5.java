package unnamed;

import io.reactivex.Completable;

/**
 * The gallery's download service (MediaRepository's downloadService): completes once the item a
 * seat id names is done. CompletableStub finishes at once.
 */
public interface Clock5 {
    Completable completeFor(String seatId);
}
