/*
 * Wraps any Throwable as an IOException whose message names the cause's type.
 */
package unnamed;

import java.io.IOException;

public final class UnexpectedIOException extends IOException {
  public UnexpectedIOException(Throwable throwable) {
    // For example, an IllegalStateException with message "x" becomes "Unexpected
    // IllegalStateException: x", and one without a message becomes just "Unexpected
    // IllegalStateException".
    super(
        "Unexpected "
            + throwable.getClass().getSimpleName()
            + (throwable.getMessage() == null ? "" : ": " + throwable.getMessage()),
        throwable);
  }

}
