/*
 * Exposes a SwipeRefreshLayout as an Observable, returning a new SwipeRefreshObservable on each
 * call; a null layout throws NullPointerException.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;

public abstract class RxSwipeRefresh {
    public static final Observable observe(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.getClass();
        return new SwipeRefreshObservable(swipeRefreshLayout);
    }
}
