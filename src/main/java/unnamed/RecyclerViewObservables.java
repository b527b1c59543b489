/*
 * Creates an observable of a RecyclerView's scroll state after rejecting a null view with
 * NullPointerException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

public abstract class RecyclerViewObservables {
    public static final Observable observeScroll(RecyclerView bottomRef) {
        bottomRef.getClass();
        return new ScrollStateObservable(bottomRef);
    }
}
