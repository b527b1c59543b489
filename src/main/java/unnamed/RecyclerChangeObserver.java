/*
 * Applies item-list change events to shared state on an owner: the ordered item ids, an
 * id-to-index map, an item cache and a list of pending ids. Each handler translates ids into
 * indexes through that map. If any id is unknown, the handler abandons the update and resets the
 * owner entirely. List changes are wrapped in beginUpdate and endUpdate, and observers are
 * notified once a change has been applied.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RecyclerChangeObserver extends Metrics.Observer {
    public final ItemListState owner;

    public RecyclerChangeObserver(ItemListState itemListState) {
        this.owner = itemListState;
    }

    @Override
    public void onItemsCleared(int[] itemIds) {
        // If an id is unknown, the owner is reset, but cache entries already removed for earlier
        // ids in the loop stay removed.
        List itemPositions = new ArrayList();
        for (int itemId : itemIds) {
            this.owner.itemCache.remove(itemId);
            int position = this.owner.positionIndex.get(itemId, -1);
            if (position == -1) {
                this.owner.reset();
                return;
            }
            itemPositions.add(Integer.valueOf(position));
        }
        // Indexes are sorted ascending before they are applied; for example, items at indexes 7
        // and 2 give [2, 7].
        Collections.sort(itemPositions);
        ItemListState.beginUpdate(this.owner);
        ItemListState.applyItems(this.owner, JsonUtils.toIntArray(itemPositions));
        ItemListState.notifyObservers(this.owner);
    }

    @Override
    public void onItemsFetched(ItemUpdate[] itemUpdates) {
        // A set, so an id that is both fetched and pending contributes its index only once.
        Set<Integer> itemPositions = new HashSet<>();
        List<Integer> pendingIds = this.owner.pendingIds;
        for (int i = 0; i < itemUpdates.length; i++) {
            ItemUpdate update = itemUpdates[i];
            int id = update.getId();
            this.owner.itemCache.put(id, update);
            int position = this.owner.positionIndex.get(id, -1);
            if (position == -1) {
                this.owner.reset();
                return;
            }
            itemPositions.add(Integer.valueOf(position));
        }
        // Pending ids that are still in the index add their positions. Ids that are no longer
        // indexed are dropped without a reset, and the list is emptied afterwards.
        for (Integer id2 : pendingIds) {
            int pendingId = id2.intValue();
            int position2 = this.owner.positionIndex.get(pendingId, -1);
            if (position2 != -1) {
                itemPositions.add(Integer.valueOf(position2));
            }
        }
        pendingIds.clear();
        List<Integer> positions = new ArrayList<>(itemPositions);
        Collections.sort(positions);
        ItemListState.beginUpdate(this.owner);
        ItemListState.applyItems(this.owner, JsonUtils.toIntArray(positions));
        ItemListState.notifyObservers(this.owner);
    }

    @Override
    public void onItemsInserted(int[] itemIds, int position) {
        int insertStart;
        // The position argument is an item id, not an index. A value of 0 appends at the end; any
        // other value inserts at that item's current index, before it.
        if (position == 0) {
            insertStart = this.owner.items.size();
        } else {
            insertStart = this.owner.positionIndex.get(position, -1);
            if (insertStart == -1) {
                this.owner.reset();
                return;
            }
        }
        int insertCount = itemIds.length;
        ItemListState.beginUpdate(this.owner);
        this.owner.items.addAll(insertStart, JsonUtils.toIntList(itemIds));
        ItemListState.endUpdate(this.owner);
        // After addAll, every item from insertStart onward has moved by insertCount; for example,
        // inserting 2 ids at index 3 puts the former index-3 item at index 5.
        ItemListState.shiftPositions(this.owner, insertStart, insertCount);
        ItemListState.notifyObservers(this.owner);
    }

    @Override
    public void onItemsRemoved(int[] itemIds) {
        List itemPositions = new ArrayList();
        for (int itemId : itemIds) {
            this.owner.itemCache.remove(itemId);
            SparseIntArray positionIndex = this.owner.positionIndex;
            int position = positionIndex.get(itemId, -1);
            if (position == -1) {
                this.owner.reset();
                return;
            }
            // Each index entry is deleted as soon as it is found, so an unknown id later in the
            // array resets the owner after earlier entries are already gone.
            positionIndex.delete(itemId);
            itemPositions.add(Integer.valueOf(position));
        }
        // The list is empty only when itemIds was empty; in that case nothing changes and no
        // notification is sent.
        if (itemPositions.isEmpty()) {
            return;
        }
        Collections.sort(itemPositions);
        ItemListState.beginUpdate(this.owner);
        // removeAll drops every occurrence of each id from the items list.
        this.owner.items.removeAll(JsonUtils.toIntList(itemIds));
        ItemListState.endUpdate(this.owner);
        ItemListState.removePositions(this.owner, JsonUtils.toIntArray(itemPositions));
        ItemListState.notifyObservers(this.owner);
    }

    @Override
    public void onItemsReordered(List<Integer> itemIds, List<Integer> reordered, int after) {
        int firstReorderedPosition;
        List positions = new ArrayList();
        // The after argument is an item id. A value of 0 targets the end of the list. Otherwise
        // the target is after's index, or the first reordered item's index if after is not
        // indexed; an empty reordered list logs a warning and uses -1.
        if (after == 0) {
            firstReorderedPosition = this.owner.items.size();
        } else if (reordered.isEmpty()) {
            ItemListState.getLogger(this.owner).warn("Received a Queue Reordered message with an empty reordered items IDs list.");
            firstReorderedPosition = -1;
        } else {
            firstReorderedPosition = this.owner.positionIndex.get(after, -1);
            if (firstReorderedPosition == -1) {
                firstReorderedPosition = this.owner.positionIndex.get(reordered.get(0).intValue(), -1);
            }
        }
        // Collects each reordered item's old index. An unknown id resets the owner before any
        // change is made.
        for (Integer reorderedId : reordered) {
            int position = reorderedId.intValue();
            int position2 = this.owner.positionIndex.get(position, -1);
            if (position2 == -1) {
                this.owner.reset();
                return;
            }
            positions.add(Integer.valueOf(position2));
        }
        ItemListState.beginUpdate(this.owner);
        // The whole id list is replaced with the new order, and movePositions receives the old
        // indexes collected above plus the target index.
        this.owner.items = itemIds;
        ItemListState.endUpdate(this.owner);
        ItemListState.movePositions(this.owner, positions, firstReorderedPosition);
        ItemListState.notifyObservers(this.owner);
    }

    @Override
    public void onReset() {
        this.owner.reset();
    }

    @Override
    public void onItemsSet(int[] items) {
        List newItems = JsonUtils.toIntList(items);
        // Lists are compared element by element; an identical list is a no-op and sends no
        // notifications.
        if (this.owner.items.equals(newItems)) {
            return;
        }
        ItemListState.beginUpdate(this.owner);
        // A new list invalidates everything derived from the old one, so cache entries and pending
        // ids are dropped before the swap.
        this.owner.itemCache.evictAll();
        this.owner.pendingIds.clear();
        this.owner.items = newItems;
        ItemListState.endUpdate(this.owner);
        ItemListState.notifyItemsChanged(this.owner);
        ItemListState.notifyObservers(this.owner);
    }

    @Override
    public void onRangeUpdated() {
        ItemListState state = this.owner;
        long range = ItemListState.computeRange(state);
        long cachedRange = state.cachedRange;
        // Only a changed range records and notifies. A nonzero new range also resets the owner,
        // while a new range of zero does not.
        if (range != cachedRange) {
            state.cachedRange = range;
            state.notifyRangeChanged();
            if (state.cachedRange != 0) {
                state.reset();
            }
        }
    }
}
