/*
 * Adapts RosterInteractor.Operations.resolve to Function0: each invoke resolves the stored owner
 * again and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultSupplier implements Function0 {
   public final RosterInteractor.Operations owner;

   public ResultSupplier(RosterInteractor.Operations owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return RosterInteractor.Operations.resolve(owner);
   }
}
