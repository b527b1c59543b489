/*
 * Null-tolerant helpers that read a map entry as text and merge two maps into a new one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class MapUtils4 {
   /**
    * Returns null when the map is null or empty, the key is missing, or the stored value is null,
    * and otherwise the value's toString.
    */
   public static String getStringValue(Map map, String key) {
      if (map != null && !map.isEmpty() && map.containsKey(key)) {
         Object value = map.get(key);
         return value == null ? null : value.toString();
      } else {
         return null;
      }
   }

   public static Map mergeMaps(Map firstMap, Map secondMap) {
      if (firstMap == null && secondMap == null) {
         return null;
      } else {
         // The second map is copied last, so its values win on shared keys: {a=1} merged with
         // {a=2, b=3} gives {a=2, b=3}.
         HashMap merged = new HashMap();
         if (firstMap != null) {
            merged.putAll(firstMap);
         }

         if (secondMap != null) {
            merged.putAll(secondMap);
         }

         return merged;
      }
   }
}
