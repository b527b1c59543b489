package unnamed;

/**
 * Base of AppException: with a wrapped cause or with none.
 */
public class BaseAppException extends Exception {
    public BaseAppException(Throwable cause) {
        super(cause);
    }

    public BaseAppException() {
    }
}
