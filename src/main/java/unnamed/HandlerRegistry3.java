/*
 * Maps classes to ValueMapper handlers and looks one up for a runtime class. register appends an
 * Entry to a list under the instance lock, and findHandler scans that list in insertion order
 * under the same lock, returning the first handler whose registered type is the given class or a
 * supertype of it. Nothing is ever removed, and a duplicate registration adds a second entry
 * rather than replacing the first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry3 {

    /**
     * Raw list of Entry objects in registration order; register and findHandler touch it only
     * while holding this instance's lock, but the field is public, so code outside those methods
     * can reach it without that lock.
     */
    public final List entries = new ArrayList();

    public synchronized void register(Class type, ValueMapper handler) {
        entries.add(new Entry(type, handler));
    }

    /**
     * Returns the first match, not the closest: after register(Number.class, h1) and then
     * register(Integer.class, h2), findHandler(Integer.class) returns h1, so narrower types must
     * be registered before wider ones. Returns null when no entry matches or the list is empty.
     */
    public ValueMapper findHandler(Class type) {
        synchronized (this) {
            // The size is read once inside the lock; a concurrent register has to wait, so the
            // count cannot change during the scan.
            final int size = entries.size();
            for (int i = 0; i < size; i++) {
                Entry entry = (Entry) entries.get(i);
                if (entry.matches(type)) {
                    return entry.handler;
                }
            }
            return null;
        }
    }

    public static final class Entry {
        public final Class type;
        public final ValueMapper handler;

        public Entry(Class type, ValueMapper handler) {
            this.type = type;
            this.handler = handler;
        }

        /**
         * True when runtimeType is the registered type itself or any subclass or implementation of
         * it, for example a registered Object.class matches every class.
         */
        public boolean matches(Class runtimeType) {
            return type.isAssignableFrom(runtimeType);
        }
    }
}
