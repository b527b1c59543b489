/*
 * Every accept call ends by throwing, after first null-checking the value.
 */
package unnamed;

public final class ThrowingConsumer implements Consumer3 {
   @Override
   public final void accept(Object value) {
      Checks.checkNotNull(value);
      // Throwing null raises a NullPointerException.
      throw null;
   }
}
