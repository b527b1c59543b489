/*
 * Function0 that defers DeferredOwner.computeDeferred on the captured owner until invoke is
 * called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class SupplierAdapter2 implements Function0 {
   public final DeferredOwner source;

   public SupplierAdapter2(DeferredOwner source) {
      this.source = source;
   }

   @Override
   public Object invoke() {
      return DeferredOwner.computeDeferred(this.source);
   }
}
