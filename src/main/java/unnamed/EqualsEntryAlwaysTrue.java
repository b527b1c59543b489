/*
 * A two-argument function singleton that returns true for any pair of zhe values;
 * LinkedSetBuilder.equals passes it to k when comparing against a vuh.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EqualsEntryAlwaysTrue extends rxd implements Function2 {
   public static final EqualsEntryAlwaysTrue INSTANCE = new EqualsEntryAlwaysTrue();

   public EqualsEntryAlwaysTrue() {
      // The 2 passed to rxd matches the two parameters that invoke takes.
      super(2);
   }

   public final Boolean accept(zhe first, zhe second) {
      return true;
   }

   @Override
   public Object invoke(Object first, Object second) {
      return accept((zhe) first, (zhe) second);
   }
}
