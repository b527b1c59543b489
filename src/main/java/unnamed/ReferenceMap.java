/*
 * getOrCreateReference does its lookup, insert and read under the instance monitor, so concurrent
 * first requests for one key end up sharing a single reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one AtomicReference per string key, created on first request.
 */
public final class ReferenceMap {

    public final Map references = new HashMap();

    public final AtomicReference getOrCreateReference(String id) {
        synchronized (this) {
            if (!references.containsKey(id)) {
                final AtomicReference atomicReference = new AtomicReference();
                references.put(id, atomicReference);
            }

            // HashMap accepts a null id as a key, so null also gets its own reference.
            return (AtomicReference) references.get(id);
        }
    }
}
