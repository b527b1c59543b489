/*
 * Function0 that holds a StepHost.Step and hands it to invokeWith when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ProxyInvoker implements Function0 {
   public final StepHost.Step builder;

   public ProxyInvoker(StepHost.Step builder) {
      this.builder = builder;
   }

   @Override
   public Object invoke() {
      return ((StepHost.Step)null).invokeWith(this.builder);
   }
}
