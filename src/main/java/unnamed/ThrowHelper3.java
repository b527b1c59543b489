/*
 * Throws a NoSuchElementException with the given message, so throwNoSuchElement never returns
 * normally.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ThrowHelper3 {
   public static void throwNoSuchElement(String str) {
      throw new NoSuchElementException(str);
   }
}
