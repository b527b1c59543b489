package unnamed;

/**
 * Unchecked, so checked causes can pass through methods that don't declare them.
 */
public final class WrappedRuntimeException extends RuntimeException {

  /**
   * Wraps some throwable.
   *
   * @param cause the {@link Throwable} to be wrapped
   */
  public WrappedRuntimeException(Throwable cause) {
    super(cause);
  }
}
