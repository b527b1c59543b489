/*
 * Wraps a LazyOwner as a no-argument Kotlin function whose every invoke delegates to
 * LazyOwner.computeValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyCallback implements Function0 {
   public final LazyOwner owner;

   public LazyCallback(LazyOwner owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return LazyOwner.computeValue(this.owner);
   }
}
