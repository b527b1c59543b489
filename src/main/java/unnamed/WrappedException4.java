/*
 * Checked exception that carries either nothing or a wrapped cause.
 */
package unnamed;

public final class WrappedException4 extends Exception {
  public WrappedException4() {}
  public WrappedException4(final Throwable cause) {
    super(cause);
  }
}
