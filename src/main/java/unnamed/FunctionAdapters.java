/*
 * Wraps a Kotlin Function1 in a fresh FunctionWrapper on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FunctionAdapters {
   public static final FunctionWrapper wrap(Function1 function) {
      return new FunctionWrapper(function);
   }
}
