/*
 * Emits a RecyclerView's scroll-state changes as an Observable of Integer. Each subscription gets
 * its own disposable, which owns one scroll listener. The listener is added after onSubscribe,
 * removed on dispose, and forwards states only while the disposable is live.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ScrollStateObservable extends Observable<Integer> {

    public final RecyclerView recyclerView;

    @Override
    public void subscribeActual(Observer<? super Integer> observer) {
        // When the main-thread check fails, subscription ends here and no listener is attached.
        if (!MainThreadChecks.checkMainThread(observer)) {
            return;
        }
        ScrollStateDisposable disposable = new ScrollStateDisposable(this.recyclerView, observer);
        // onSubscribe runs before the listener is added, so an observer that disposes at once
        // never receives a state.
        observer.onSubscribe(disposable);
        this.recyclerView.addOnScrollListener(disposable.getListener());
    }

    public static final class ScrollStateDisposable extends Disposable2 {

        public final RecyclerView recyclerView;

        public final RecyclerView.OnScrollListener listener;

        @Override
        public void onDispose() {
            this.recyclerView.removeOnScrollListener(this.listener);
        }

        public ScrollStateDisposable(final RecyclerView recyclerView, final Observer<? super Integer> observer) {
            this.recyclerView = recyclerView;
            this.listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    // This guard drops a state that arrives after disposal but before onDispose
                    // has removed the listener.
                    if (!ScrollStateDisposable.this.isDisposed()) {
                        observer.onNext(newState);
                    }
                }
            };
        }

        public final RecyclerView.OnScrollListener getListener() {
            return this.listener;
        }
    }

    public ScrollStateObservable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
