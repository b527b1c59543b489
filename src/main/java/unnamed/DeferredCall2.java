/*
 * Function0 that keeps a DeferredHost.Handler and, when invoked, passes it to resolve and returns
 * whatever resolve produces.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredCall2 implements Function0 {

   public DeferredCall2(DeferredHost.Handler target) {
      this.target = target;
   }

   @Override
   public Object invoke() {
      return ((DeferredHost.Handler) null).resolve(this.target);
   }

   public final DeferredHost.Handler target;
}
