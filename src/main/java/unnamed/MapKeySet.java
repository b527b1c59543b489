/*
 * Live key view of a PersistentMapBuilder. Membership, size, iteration, clear and removal all go
 * straight to the builder, so a change made through either one is visible in both.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MapKeySet extends AbstractSetBase implements Set, KeyedCollection {
    public final PersistentMapBuilder backingMap;

    public MapKeySet(PersistentMapBuilder persistentMapBuilder) {
        super();
        Intrinsics.checkNotNullParameter(persistentMapBuilder, "backingMap");
        this.backingMap = persistentMapBuilder;
    }

    @Override
    public boolean add(Object obj) {
        // A key alone cannot become a map entry without a value, so add always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public int getSize() {
        return this.backingMap.size();
    }

    @Override
    public Iterator iterator() {
        return new MapKeyIterator(this.backingMap);
    }

    @Override
    public boolean remove(Object obj) {
        // The containsKey check gives the false result for a missing key. A present key costs two
        // lookups, one to check and one to remove.
        if (this.backingMap.containsKey(obj)) {
            this.backingMap.remove(obj);
            return true;
        }
        return false;
    }
}
