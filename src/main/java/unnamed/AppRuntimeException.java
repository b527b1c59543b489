/*
 * Unchecked exception carrying a message, optionally with the Exception that caused it.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message, Exception cause) {
        super(message, cause);
    }

    public AppRuntimeException(String message) {
        super(message);
    }
}
