/*
 * Zero-argument Kotlin function whose invoke passes the stored node to ComponentHost.Node.evaluate
 * and returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class InvokeWrapper implements Function0 {
   public final ComponentHost.Node source;

   @Override
   public Object invoke() {
      return ((ComponentHost.Node) null).evaluate(this.source);
   }

   public InvokeWrapper(ComponentHost.Node source) {
      this.source = source;
   }
}
