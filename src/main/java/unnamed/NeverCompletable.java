/*
 * A Completable that hands each observer the NEVER disposable and then signals neither completion
 * nor error, so subscribers wait indefinitely.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class NeverCompletable extends Completable {
    public static final Completable EMPTY = new NeverCompletable();

    @Override // io.reactivex.Completable
    public void subscribeActual(CompletableObserver completableObserver) {
        completableObserver.onSubscribe(NoOpDisposable.NEVER);
    }
}
