/*
 * Zero-argument function that does nothing and returns Unit; RxSubscribeKt uses INSTANCE as its
 * default completion callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends LambdaBase implements Function0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    invokeTyped();
    return Unit.INSTANCE;
  }

  public final void invokeTyped() {
  }
}
