/*
 * Returns a new three-element int array on every call, so changing one result never affects the
 * next.
 */
package unnamed;

public abstract class DefaultValues {
   public static int[] get() {
      return new int[]{1, 2, 3};
   }
}
