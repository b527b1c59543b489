/*
 * LRU cache bounded by total size rather than count: each value's size comes from sizeOf (1 by
 * default, so maxSize then counts entries) and size holds the running sum. put inserts or
 * replaces, then trims; trimToSize evicts from the least recently used end until size fits,
 * calling entryRemoved for each. Methods touching the map hold the instance lock.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLruCache {
   public final Map<Object, SizeLruCache.Entry> entries;
   public final long initialMaxSize;
   public long maxSize;
   public long size;

   public SizeLruCache(long maxSize) {
      this.initialMaxSize = maxSize;
      // Access-ordered, so iteration starts at the least recently used entry.
      this.entries = new LinkedHashMap<>(100, 0.75F, true);
      this.maxSize = maxSize;
   }

   public final void trimToMaxSize() {
      this.trimToSize(this.maxSize);
   }

   public void entryRemoved(Object key, Object value) {
   }

   public void evictAll() {
      this.trimToSize(0L);
   }

   public synchronized Object get(Object key) {
      SizeLruCache.Entry entry = this.entries.get(key);
      return entry != null ? entry.value : null;
   }

   public synchronized long getMaxSize() {
      return this.maxSize;
   }

   public synchronized Object put(Object key, Object value) {
      // The computed size is stored in the Entry, so later subtraction uses it even if sizeOf
      // would now return something else.
      int itemSize = this.sizeOf(value);
      long itemSizeLong = itemSize;
      // Example: with maxSize 3 and default sizes, a value of size 1 is stored since 1 < 3; with
      // maxSize 1 every put is rejected.
      long maxSize = this.maxSize;
      // Items at least as large as the whole cache are rejected and reported as removed.
      if (itemSizeLong >= maxSize) {
         this.entryRemoved(key, value);
         return null;
      }

      if (value != null) {
         this.size += itemSizeLong;
      }

      SizeLruCache.Entry previous = this.entries.put(key, value == null ? null : new SizeLruCache.Entry(value, itemSize));
      // Replacing a key takes the old entry's size back out; entryRemoved runs only when the old
      // value differs by equals, so re-putting an equal value is silent.
      if (previous != null) {
         this.size -= (long)previous.size;
         if (!previous.value.equals(value)) {
            this.entryRemoved(key, previous.value);
         }
      }

      // Trimming starts at the least recently used end, and the new entry sits at the most recent
      // end, so older entries go first.
      this.trimToMaxSize();
      return previous != null ? previous.value : null;
   }

   public Object remove(Object key) {
      // Unlike eviction and replacement, an explicit remove does not call entryRemoved.
      synchronized (this) {
         SizeLruCache.Entry entry = this.entries.remove(key);
         if (entry != null) {
            this.size -= (long)entry.size;
            return entry.value;
         }
      }

      return null;
   }

   public synchronized void trimToSize(long targetSize) {
      // Example: size 5, target 3, each entry size 1: the two eldest entries go and size ends at
      // 3.
      while (this.size > targetSize) {
         Iterator<Map.Entry<Object, SizeLruCache.Entry>> iterator = this.entries.entrySet().iterator();
         Map.Entry<Object, SizeLruCache.Entry> eldest = iterator.next();
         SizeLruCache.Entry entry = eldest.getValue();
         this.size -= (long)entry.size;
         Object key = eldest.getKey();
         iterator.remove();
         this.entryRemoved(key, entry.value);
      }
   }

   public int sizeOf(Object value) {
      return 1;
   }

   public static final class Entry {
      public final Object value;
      public final int size;

      public Entry(Object value, int size) {
         this.value = value;
         this.size = size;
      }
   }
}
