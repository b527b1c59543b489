/*
 * Function0 that defers TypeResolution.compute on the captured SimpleType until invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyInvoker4 implements Function0 {
   public final SimpleType source;

   public LazyInvoker4(SimpleType source) {
      this.source = source;
   }

   @Override
   public Object invoke() {
      return TypeResolution.compute(this.source);
   }
}
