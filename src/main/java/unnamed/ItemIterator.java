/*
 * Iterates over the values of a persistent map builder. It walks the builder's entries from its
 * root node, and removal goes through the entry iterator.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ItemIterator implements Iterator, KMappedMarker {
    public final EntryIterator entries;

    public ItemIterator(final PersistentMapBuilder builder) {
        super();
        builder.getClass();
        this.entries = new EntryIterator(builder.getNode(), builder);
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        // Advances the entry iterator and returns only the value of that entry.
        return this.entries.next().getValue();
    }

    @Override
    public void remove() {
        this.entries.remove();
    }
}
