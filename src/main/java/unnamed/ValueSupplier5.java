/*
 * Wraps a view model owner in a no-argument Kotlin function that asks ViewModelOwner to create a
 * view model for that owner each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ValueSupplier5 implements Function0 {
   public final ViewModelOwner source;

   public ValueSupplier5(ViewModelOwner source) {
      this.source = source;
   }

   @Override
   public Object invoke() {
      return ViewModelOwner.createViewModel(this.source);
   }
}
