package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtils {
   /**
    * Arrays.asList returns a fixed-size list backed by the array. Writes through the list change
    * the array.
    */
   public static List toList(Object[] array) {
      return Arrays.asList(array);
   }
}
