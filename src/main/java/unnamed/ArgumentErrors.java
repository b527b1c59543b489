package unnamed;

public final class ArgumentErrors {
    /**
     * Always throws, with no message, and never returns normally.
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
