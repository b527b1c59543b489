/*
 * Adapts Operators.invokeOperator to a Kotlin two-argument function, casting its arguments to the
 * receiver and input types.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class OperatorInvoker implements Function2 {
   public static final OperatorInvoker INSTANCE = new OperatorInvoker();

   public OperatorInvoker() {
   }

   @Override
   public Object invoke(Object receiver, Object input) {
      return Operators.invokeOperator((OperatorReceiver)receiver, (OperatorInput)input);
   }
}
