/*
 * One-argument function that casts its argument to Throwable and returns Unit without using it;
 * RxSubscribeKt uses INSTANCE as its default error callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableIgnorer extends LambdaBase implements Function1 {
  public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

  public ThrowableIgnorer() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    invoke((Throwable) obj);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable it) {
  }
}
