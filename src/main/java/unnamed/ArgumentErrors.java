package unnamed;

public final class ArgumentErrors {
    /**
     * Always throws, with no message, and never returns normally.
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Always throws IllegalArgumentException with the given message.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
