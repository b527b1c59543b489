/*
 * Hands out one AtomicReference per string key, created empty on the first request.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceCache {
  public final Map references = new HashMap();

  public final AtomicReference getOrCreateReference(String key) {
    // The lock makes the check and the insert atomic, so concurrent first calls for a key share
    // one reference.
    synchronized (this) {
      if (!this.references.containsKey(key)) {
        AtomicReference atomicReference = new AtomicReference();
        this.references.put(key, atomicReference);
      }
      return (AtomicReference)this.references.get(key);
    }
  }
}
