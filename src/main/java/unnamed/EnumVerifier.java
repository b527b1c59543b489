/*
 * Range check that accepts a number exactly when EnumLookup.forNumber returns non-null for it,
 * shared through a single instance.
 */
package unnamed;

public final class EnumVerifier implements ValueChecker {
   public static final ValueChecker INSTANCE = new EnumVerifier();

   @Override
   public boolean isInRange(int value) {
      return EnumLookup.forNumber(value) != null;
   }
}
