/*
 * Helpers that build access-ordered LinkedHashMaps and unmodifiable copies of lists and maps,
 * choosing shared empty or singleton forms for sizes zero and one.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CollectionUtils3 {
   /**
    * The third LinkedHashMap argument, true, orders entries by access, so each get moves its key
    * to the end of iteration order.
    */
   public static final Map newLruMap(int initialCapacity, float loadFactor) {
      return (Map)(new LinkedHashMap(initialCapacity, loadFactor, true));
   }

   /**
    * Bit 1 of defaultFlags replaces the capacity with 0 and bit 2 replaces the load factor with
    * 0.75; flags 3 with (16, 0.5F) give newLruMap(0, 0.75F).
    */
   public static Map newLruMapWithDefaults(int initialCapacity, float loadFactor, int defaultFlags, Object marker) {
      if ((defaultFlags & 1) != 0) {
         initialCapacity = 0;
      }

      if ((defaultFlags & 2) != 0) {
         loadFactor = 0.75F;
      }

      return newLruMap(initialCapacity, loadFactor);
   }

   /**
    * Size 0 gives the empty list, size 1 a singleton of its element, and larger lists an
    * unmodifiable view over a fresh ArrayList copy, so later changes to the input don't show
    * through.
    */
   public static final List unmodifiableListCopy(List $this$unmodifiableListCopy) {
      switch($this$unmodifiableListCopy.size()) {
      case 0:
         List result = CollectionsKt.emptyList();
         return result;
      case 1:
         result = Collections.singletonList(CollectionsKt.single($this$unmodifiableListCopy));
         return result;
      default:
         return Collections.unmodifiableList((List)(new ArrayList((Collection)$this$unmodifiableListCopy)));
      }
   }

   /**
    * Uses the same size split as unmodifiableListCopy; for two or more entries the LinkedHashMap
    * copy keeps the input's iteration order.
    */
   public static final Map unmodifiableMapCopy(Map $this$unmodifiableMapCopy) {
      Map result;
      resolve: {
         switch($this$unmodifiableMapCopy.size()) {
         case 0:
            result = MapsKt.emptyMap();
            break resolve;
         case 1:
            Map.Entry entry = (Map.Entry)CollectionsKt.first((Iterable)$this$unmodifiableMapCopy.entrySet());
            result = Collections.singletonMap(entry.getKey(), entry.getValue());
            break resolve;
         }

         result = Collections.unmodifiableMap(new LinkedHashMap($this$unmodifiableMapCopy));
      }

      return result;
   }
}
