/*
 * Signals that a message lacked required fields with a fixed text; toStatus wraps that text in an
 * ErrorStatus.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(MessageInfo messageInfo) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public final ErrorStatus toStatus() {
        return new ErrorStatus(getMessage());
    }
}
