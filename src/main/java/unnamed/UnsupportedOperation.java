package unnamed;

/**
 * The unchecked exception its callers throw for an operation they do not support; it carries only
 * the message they build.
 */
public class UnsupportedOperation extends UnsupportedOperationException {

    public UnsupportedOperation(String message) {
        super(message);
    }
}
