/*
 * Kotlin no-argument function that returns Owner.provide(owner) each time invoke() is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerInvoker2 implements Function0 {
      public final Owner owner;

      public OwnerInvoker2(Owner owner) {
          this.owner = owner;
      }

      @Override
      public Object invoke() {
        return Owner.provide(owner);
      }
}
