/*
 * Iterates a persistent map builder's entries, delegating traversal and removal to a
 * BuilderEntriesIterator that starts at the builder's root.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, MapMarker {
    public MapEntryIterator(PersistentMapBuilder inMapBuilder) {
        inMapBuilder.getClass();
        this.delegate = new BuilderEntriesIterator(inMapBuilder.getRoot(), inMapBuilder);
    }

    @Override
    public Map.Entry next() {
        MapEntryNode entryNode = delegate.next();
        // Each node is wrapped in a new MutableMapEntry tied to the owning builder and the current
        // key.
        return new MutableMapEntry(delegate.getOwner().getBuilder(), delegate.getCurrentKey(), entryNode);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    public final BuilderEntriesIterator delegate;
}
