package unnamed;

/**
 * Holds the log event type that Formatter2 formats; written from it with no members, as no file
 * calls any.
 */
public final class LogEvents {
    public interface Event {
    }
}
