/*
 * Declares a loader whose load takes a Kotlin Continuation, plus a shared defaultInstance built
 * once from SuspendLoaderFactory and a Companion singleton.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLoader {
  Object load(Continuation continuation);

  SuspendLoader defaultInstance = SuspendLoaderFactory.create(Size3.INSTANCE);

  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }

  public static final Companion INSTANCE = Companion.INSTANCE;
}
