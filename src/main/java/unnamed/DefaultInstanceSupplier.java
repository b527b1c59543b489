/*
 * A Kotlin no-argument function that returns whatever DefaultInstanceFactory.create produces on
 * each call; INSTANCE is a shared singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DefaultInstanceSupplier implements Function0 {
  public static final DefaultInstanceSupplier INSTANCE = new DefaultInstanceSupplier();

  @Override
  public Object invoke() {
    return DefaultInstanceFactory.create();
  }
}
