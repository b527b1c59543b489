package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * A {@link SortedArrayMap} that fails when made immutable while it still is
 * mutable and holds any entry.
 */
public final class ThrowingMap extends SortedArrayMap {

    public ThrowingMap(int i) {
        super(i, null);
    }

    @Override
    public final void makeImmutable() {
        // A map that is already immutable skips these checks and goes straight to the superclass.
        if (!isImmutable()) {
            if (arrayEntryCount() > 0) {
                // The first key is checked, then throw null raises a NullPointerException. So a
                // mutable map with any array or overflow entry never becomes immutable.
                EntryKeys.checkKey(arrayEntryAt(0).getKey());
                throw null;
            }
            Iterator iterator = overflowEntries().iterator();
            if (iterator.hasNext()) {
                EntryKeys.checkKey(((Map.Entry) iterator.next()).getKey());
                throw null;
            }
        }
        super.makeImmutable();
    }
}
