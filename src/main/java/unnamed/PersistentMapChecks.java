/*
 * Throws ConcurrentModificationException naming a persistent-map key whose hash code changed after
 * insertion.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class PersistentMapChecks {
    public static void throwHashCodeChanged(Object key) {
        throw new ConcurrentModificationException("Hash code of a key (" + key + ") has changed after it was added to the persistent map.");
    }
}
