/*
 * Zero-argument function that calls ValueOwner.computeValue on the captured owner on every invoke;
 * nothing is cached here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerValueSupplier implements Function0 {
   public final ValueOwner owner;

   public OwnerValueSupplier(ValueOwner owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ValueOwner.computeValue(this.owner);
   }
}
