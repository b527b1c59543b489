/*
 * One-argument function that accepts any value, does nothing and returns Unit; RxSubscribeKt uses
 * INSTANCE as its default next callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueIgnorer extends LambdaBase implements Function1 {
  public static final ValueIgnorer INSTANCE = new ValueIgnorer();

  public ValueIgnorer() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    invokeTyped(obj);
    return Unit.INSTANCE;
  }

  public final void invokeTyped(Object obj) {
  }
}
