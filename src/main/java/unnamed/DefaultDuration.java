/*
 * Supplies one static default instance. The constructor stores neither argument, so instances
 * carry no state.
 */
package unnamed;

public final class DefaultDuration {
   public static final DefaultDuration DEFAULT = new DefaultDuration(-9223372036854775807L, false);

   public DefaultDuration(long value, boolean flag) {
   }

   public static DefaultDuration getDefault() {
      return DEFAULT;
   }
}
