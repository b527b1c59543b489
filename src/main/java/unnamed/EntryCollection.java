/*
 * Ordered list of listener entries that can be looked up or cancelled by listener, matched by
 * reference identity rather than by equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryCollection implements Iterable {

    public final List entries = new ArrayList();

    /**
     * Returns the first entry whose listener is the same object as the argument, or null if none
     * matches.
     */
    public final ListenerEntry findEntry(EntryListener listener) {
        for (ListenerEntry entry : (Iterable<ListenerEntry>) this) {
            if (entry.listener == listener) {
                return entry;
            }
        }
        return null;
    }

    public final void add(ListenerEntry entry) {
        this.entries.add(entry);
    }

    public final void remove(ListenerEntry entry) {
        this.entries.remove(entry);
    }

    /**
     * Matches are gathered before any task is cancelled, so the scan finishes first. Entries stay
     * in the list, and the result is true only when at least one match was found.
     */
    public final boolean cancelEntries(EntryListener listener) {
        ArrayList arrayList = new ArrayList();
        for (ListenerEntry entry : (Iterable<ListenerEntry>) this) {
            if (entry.listener == listener) {
                arrayList.add(entry);
            }
        }
        if (arrayList.isEmpty()) {
            return false;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).task.cancel();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.iterator();
    }
}
