package unnamed;

import io.reactivex.Observable;

/**
 * A card's presenter in the legacy (view-based) feed, made over the card's inflated view:
 * binds a lead to that view and returns the card's stream of actions; onDestroy releases what
 * the binding holds.
 */
public interface CardPresenter {
    Observable bind(FeedLead lead);

    default void onDestroy() {
    }
}
