/*
 * Contract for a keyed cache of response bodies with headers and timestamps.
 */
package unnamed;

import java.util.Map;

public interface ResponseCache {
   MemoryCache.Value getEntry(MemoryCache.Key2 key);

   void put(MemoryCache.Key2 key, CachedBody body, Map headers, long timestamp);

   void clear();

   boolean contains(MemoryCache.Key2 key);
}
