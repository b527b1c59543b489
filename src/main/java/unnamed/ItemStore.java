/*
 * Declares a store of Item4 values keyed by Key2. It lists, creates, filters, normalizes and
 * resolves items, answers per-key status, result and enabled queries, and builds snapshots from a
 * value map.
 */
package unnamed;

import java.util.Map;

public interface ItemStore extends BaseStore {
    ItemList3 getAllItems();

    Item4 createItem(Params params);

    boolean matchesFilter(Item4 item, ClassId filter);

    boolean isKeyEnabled(Key2 key);

    Item4 normalizeItem(Item4 item);

    Result2 findResult(Key2 key);

    Status2 loadStatus(Key2 key);

    Item4 resolveItem(Item4 currentItem);

    ItemList3 listItems(Item4 item);

    boolean hasKey(Key2 key);

    boolean containsItem(Item4 item);

    Snapshot buildSnapshot(Map values);

    Status2 getStatus(Key2 key);
}
