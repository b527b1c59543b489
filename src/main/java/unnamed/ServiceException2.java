/*
 * Exception that carries one of three fixed failure reasons, with or without a detail message.
 */
package unnamed;

public class ServiceException2 extends DetailedException {
    public final FailureReason reason;

    public enum FailureReason {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS
    }

    /**
     * Without a message, the message is left to DetailedException's no-argument constructor.
     */
    public ServiceException2(FailureReason reason) {
        this.reason = reason;
    }

    public ServiceException2(String detailMessage, FailureReason reason) {
        super(detailMessage);
        this.reason = reason;
    }
}
