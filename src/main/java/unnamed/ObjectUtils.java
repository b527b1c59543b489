/*
 * Two static helpers: one returns its argument unchanged, the other always returns null.
 */
package unnamed;

public abstract class ObjectUtils {
   public static Object identity(Object value) {
      return value;
   }

   public static Object nullValue() {
      return null;
   }
}
