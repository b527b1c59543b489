/*
 * Hands out a read-only copy of mutableMap that is built on first request and reused until
 * snapshot is set back to null. Changes to mutableMap made after that point stay invisible until
 * then. Synchronization makes concurrent first calls build just one copy.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMapCache {

    public Map snapshot; // cached snapshot; null if needs rebuilt

    public final Map mutableMap = new HashMap<>();

    public final synchronized Map getSnapshot() {
        if (snapshot == null) {
            snapshot = Collections.unmodifiableMap(new HashMap<>(mutableMap));
        }
        return snapshot;
    }
}
