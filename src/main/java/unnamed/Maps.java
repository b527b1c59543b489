/*
 * Map helpers: builders over EntryMultimap, a capacity formula for hash maps, single-entry map
 * factories and conversions to TreeMap-backed sorted maps.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Pair;

public abstract class Maps extends MapsBase {
   public static Map build(Map map) {
      // Needs a map made by newMap or newMapWithCapacity, because any other Map fails the
      // EntryMultimap cast.
      map = ((EntryMultimap)map).build();
      return map;
   }

   public static Map newMap() {
      return new EntryMultimap();
   }

   public static Map newMapWithCapacity(int capacity) {
      return (Map)(new EntryMultimap(capacity));
   }

   /**
    * Sizes a hash map so expectedSize entries fit under a 0.75 load factor. For example, 10 gives
    * (int)(10 / 0.75 + 1) = 14 and 2 gives 3; negatives come back unchanged, and anything from
    * 2^30 up gives Integer.MAX_VALUE.
    */
   public static int mapCapacity(int expectedSize) {
      if (expectedSize < 0) {
         return expectedSize;
      } else if (expectedSize < 3) {
         return expectedSize + 1;
      } else if (expectedSize < 1073741824) {
         return (int)((float)expectedSize / 0.75F + 1.0F);
      } else {
         return Integer.MAX_VALUE;
      }
   }

   public static Map mapOf(Pair pair) {
      // getClass() serves as a null check, so a null pair throws NullPointerException here.
      pair.getClass();
      Map map = Collections.singletonMap(pair.e(), pair.f());
      map.getClass();
      return map;
   }

   public static final Map singletonFromFirst(Map map) {
      map.getClass();
      // Takes whichever entry the map's iterator returns first, and an empty map throws
      // NoSuchElementException.
      Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
      map = Collections.singletonMap(entry.getKey(), entry.getValue());
      map.getClass();
      return map;
   }

   public static SortedMap toSortedMap(Map $this$toSortedMap) {
      // Uses the keys' natural order, so keys must be mutually Comparable and non-null.
      return new TreeMap($this$toSortedMap);
   }

   public static SortedMap toSortedMapWith(Map $this$toSortedMapWith, Comparator comparator) {
      SortedMap sortedMap = (SortedMap)(new TreeMap(comparator));
      sortedMap.putAll($this$toSortedMapWith);
      return sortedMap;
   }
}
