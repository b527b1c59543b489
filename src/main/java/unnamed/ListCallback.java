/*
 * List listener that forwards each received item list to ItemListHolder.onItemsLoaded, together
 * with the holder it was built with.
 */
package unnamed;

import java.util.List;

public final class ListCallback extends ListListener {

    public final ItemListHolder owner;

    public ListCallback(ItemListHolder holder) {
        this.owner = holder;
    }

    @Override // unnamed.ListListener
    public final void onItems(List items) {
        ItemListHolder holder = this.owner;
        ItemListHolder.onItemsLoaded(holder, items);
    }
}
