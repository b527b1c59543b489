/*
 * Marks a Bundle as prefetched by setting its sdk_prefetch boolean to true.
 */
package unnamed;

import android.os.Bundle;

public final class PrefetchBundleSetter implements ValueConsumer {
   @Override
   public final void accept(Object o) {
      ((Bundle) o).putBoolean("sdk_prefetch", true);
   }
}
