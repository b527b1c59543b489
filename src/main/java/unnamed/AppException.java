/*
 * Exception type that either wraps a cause or carries none.
 */
package unnamed;

public class AppException extends BaseAppException {
    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException() {
    }
}
