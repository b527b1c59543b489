/*
 * Iterates a persistent linked set by following per-key links held in the backing map. Each step
 * returns the current key, looks up its LinkedSetEntry and moves to that entry's next key. index
 * counts returned keys, and iteration ends once it reaches the map size.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public class PersistentSetIterator
implements Iterator,
MapMarker {
    public int index;
    public Object nextKey;
    public final Map backingMap;

    public PersistentSetIterator(Object nextKey, Map backingMap) {
        this.nextKey = nextKey;
        this.backingMap = backingMap;
    }

    private final void ensureHasNext() {
        if (this.hasNext()) {
            return;
        }
        NoSuchElementThrower.throwNoSuchElement();
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * nextKey is not moved with index, so a caller that sets index must keep the two in step.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.backingMap.size();
    }

    @Override
    public Object next() {
        // Once index has reached the map size, ensureHasNext hands off to NoSuchElementThrower.
        this.ensureHasNext();
        Object key = this.nextKey;
        ++this.index;
        // A key that should be present but has no entry is treated as a hash change after
        // insertion, and iteration fails instead of ending early.
        Object links = this.backingMap.get(key);
        if (links == null) {
            throw new ConcurrentModificationException("Hash code of an element (" + key + ") has changed after it was added to the persistent set.");
        }
        this.nextKey = ((LinkedSetEntry)links).getNext();
        return key;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
