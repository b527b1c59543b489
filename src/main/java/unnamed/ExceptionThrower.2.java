package unnamed;

public final class ExceptionThrower {
    /**
     * Always throws, wrapping throwable with message, and never returns normally.
     */
    public static void throwWrapped(String message, Throwable throwable) {
        throw new RuntimeFailure(message, throwable);
    }
}
