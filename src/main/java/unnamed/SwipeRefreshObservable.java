/*
 * An Observable that emits Unit each time the SwipeRefreshLayout calls its refresh listener. Each
 * accepted subscription creates a RefreshListenerDisposable that serves as both the refresh
 * listener and the observer's disposable. Disposing it clears the layout's listener.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;

import kotlin.Unit;

public final class SwipeRefreshObservable extends Observable {

    public final SwipeRefreshLayout layout;

    public SwipeRefreshObservable(SwipeRefreshLayout layout) {
        layout.getClass();
        this.layout = layout;
    }

    @Override
    public void subscribeActual(EventObserver observer) {
        observer.getClass();
        // Subscribing goes ahead only when ObserverValidator.isValid accepts the observer.
        if (ObserverValidator.isValid(observer)) {
            RefreshListenerDisposable listener = new RefreshListenerDisposable(this.layout, observer);
            // onSubscribe comes before the listener is attached, so the observer holds the
            // disposable before any refresh can arrive.
            observer.onSubscribe(listener);
            // The layout keeps a single refresh listener, so a later subscription replaces this
            // one.
            this.layout.setOnRefreshListener(listener);
        }
    }

    public static final class RefreshListenerDisposable extends Disposable2 implements SwipeRefreshLayout.OnRefreshListener {
        public final SwipeRefreshLayout layout;
        public final EventObserver observer;

        public RefreshListenerDisposable(SwipeRefreshLayout layout, EventObserver observer) {
            layout.getClass();
            observer.getClass();
            this.layout = layout;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            this.layout.setOnRefreshListener(null);
        }

        @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        public void onRefresh() {
            // Refreshes delivered after disposal are ignored.
            if (!isDisposed()) {
                this.observer.onNext(Unit.INSTANCE);
            }
        }
    }
}
