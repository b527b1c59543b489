/*
 * Exposes a RecyclerView's scroll events as an Observable by delegating to
 * RecyclerViewScrollEvent.observeScroll.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

public abstract class RecyclerViewRx {
    public static final Observable scrollEvents(RecyclerView recyclerView) {
        return RecyclerViewScrollEvent.observeScroll(recyclerView);
    }
}
