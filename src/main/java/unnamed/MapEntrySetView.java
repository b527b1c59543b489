/*
 * Entry-set view whose size, emptiness check and clearing go straight to the map returned by
 * backingMap. Subclasses supply that map and the contains test. Bulk removal and retention try the
 * general path first and fall back when it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class MapEntrySetView extends BaseSetView {
    public abstract Map backingMap();

    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final void clear() {
        backingMap().clear();
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        try {
            // Forces a NullPointerException for a null collection before any work is done.
            collection.getClass();
            return SetRemoval.removeAll(this, collection);
        } catch (UnsupportedOperationException e) {
            return SetRemoval.removeAllIterated(this, collection.iterator());
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // capacity large enough to hold all keys without rehashing
            int size = collection.size();
            if (size < 3) {
                Checks.checkNonnegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            Set hashSet = new HashSet(size);
            for (Object obj : collection) {
                // Only Map.Entry objects that this view reports as contained add their keys;
                // retention then runs on the map's key set by key.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return backingMap().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return backingMap().size();
    }
}
