/*
 * Read-only iterator over a PersistentHashMap: it starts a NodeEntryIterator at the map's root
 * with the map's count, and next unwraps each entry to its element. remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ElementIterator implements Iterator, KMappedMarker {

    public final NodeEntryIterator delegate;

    public ElementIterator(PersistentHashMap persistentHashMap) {
        persistentHashMap.getClass();
        this.delegate = new NodeEntryIterator(persistentHashMap.getRoot(), persistentHashMap.getCount());
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.delegate.next().getElement();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
