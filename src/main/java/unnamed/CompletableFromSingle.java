/*
 * Turns a SingleSource into a Completable that ignores the success value. Each subscription
 * subscribes the source through an adapter observer. The adapter forwards the disposable and any
 * error unchanged, and it reports completion when the source succeeds.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class CompletableFromSingle extends Completable {
    public final SingleSource source;
    
    public CompletableFromSingle(SingleSource source) {
        this.source = source;
    }
    
    @Override  // io.reactivex.Completable
    public void subscribeActual(CompletableObserver observer) {
        // A new adapter is made per subscriber, so every subscription subscribes the source again.
        this.source.subscribe(new SingleToCompletableObserver(observer));
    }
    
    public static final class SingleToCompletableObserver implements SingleResultObserver {
        public final CompletableObserver downstream;
        
        public SingleToCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }
        
        @Override
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }
        
        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }
        
        @Override
        public void onSuccess(Object value) {
            // The success value is dropped; only the fact of success reaches the downstream.
            this.downstream.onComplete();
        }
    }
}
