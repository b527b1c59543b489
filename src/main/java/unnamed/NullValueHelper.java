/*
 * Returns null whatever value is passed in, including null.
 */
package unnamed;

public abstract class NullValueHelper {
   public static final Object alwaysNull(Object value) {
      return null;
   }
}
