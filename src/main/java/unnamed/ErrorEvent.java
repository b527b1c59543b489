package unnamed;

/**
 * An error reported to an event sink: the error, and the message or tag it was sent with (none when
 * only the error is given).
 */
public class ErrorEvent implements EntityEvent {
    private final String message;
    private final Throwable throwable;

    public ErrorEvent(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    public ErrorEvent(Throwable throwable) {
        this(null, throwable);
    }

    public String getMessage() {
        return this.message;
    }

    public Throwable throwable() {
        return this.throwable;
    }

    @Override
    public String toString() {
        return "ErrorEvent(message=" + this.message + ", throwable=" + this.throwable + ")";
    }
}
