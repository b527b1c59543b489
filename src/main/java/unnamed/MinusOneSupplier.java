/*
 * Stateless singleton supplier whose get always returns the boxed integer -1.
 */
package unnamed;

public final class MinusOneSupplier implements Factory2 {
   public static final MinusOneSupplier INSTANCE = new MinusOneSupplier();

   @Override
   public final Object get() {
      return -1;
   }
}
