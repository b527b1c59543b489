/*
 * Unchecked exception whose cause is never null, because a null cause is replaced by a fresh
 * NullPointerException.
 */
package unnamed;

public final class WrappedException extends RuntimeException {

    public WrappedException(String message, Throwable cause) {
        super(
                message,
                cause == null ? new NullPointerException() : cause);
    }
}
