/*
 * Function1 that returns FunctionUtils.isTrue of its argument, with one shared instance in
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class UnwrapFunction2 implements Function1 {
  public static final UnwrapFunction2 INSTANCE = new UnwrapFunction2();

  @Override
  public Object invoke(final Object obj) {
    return FunctionUtils.isTrue(obj);
  }
}
