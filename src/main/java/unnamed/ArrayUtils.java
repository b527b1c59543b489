package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class ArrayUtils {
   /**
    * Arrays.asList returns a fixed-size list backed by the array. Writes through the list change
    * the array.
    */
   public static List toList(Object[] array) {
      return Arrays.asList(array);
   }

   /** The shared empty set (the generated adapters pass it as "no qualifiers"). */
   public static <T> Set<T> emptySet() {
      return Collections.emptySet();
   }
}
