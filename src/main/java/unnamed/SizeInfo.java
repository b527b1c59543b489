/*
 * Keeps only the size; count and enabled are accepted, not stored.
 */
package unnamed;

public final class SizeInfo {
   public final int size;

   public SizeInfo(int size, int count, boolean enabled) {
      this.size = size;
   }
}
