/*
 * Checked exception that only wraps a cause; Exception(Throwable) sets its message to the cause's
 * toString().
 */
package unnamed;

public final class WrappedCheckedException extends Exception {
    public WrappedCheckedException(Throwable cause) {
        super(cause);
    }
}
