package unnamed;

import java.io.EOFException;

/**
 * Throws checked exceptions without declaring them.
 */
public final class SneakyThrow {

  /** Throws an {@link EOFException} without declaring it. */
  public static void throwEofUnchecked() {
    try {
      throw new EOFException();
    } catch (Throwable e) {
      sneakyThrow(e);
    }
  }

  private static <E extends Throwable> void sneakyThrow(Throwable e) throws E {
    throw (E) e;
  }
}
