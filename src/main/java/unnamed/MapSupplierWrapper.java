/*
 * Each get call fetches a fresh map from the delegate and wraps it in ImmutableMapWrapper.
 */
package unnamed;

import java.util.Map;

public final class MapSupplierWrapper implements KeySetProvider {
   public final Provider2 delegate;

   public MapSupplierWrapper(Provider2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      // Fails with ClassCastException if the delegate is not a MapSupplier.
      Map map = (Map)((MapSupplier)this.delegate).get();
      return new ImmutableMapWrapper(map);
   }
}
