package unnamed;

public final class ExceptionThrower {
    /**
     * Always throws; the message is prefix followed by the string form of value.
     */
    public static void throwWithMessage(String prefix, Object value) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }
}
