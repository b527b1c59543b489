/*
 * Calls L0 on the given swd and always returns false.
 */
package unnamed;

public abstract class TypeUtilsKt {
   public static final boolean reset(swd type) {
      type.L0();
      return false;
   }
}
