/*
 * Always throws an IllegalArgumentException whose message is the text, then the value, then the
 * suffix as a character.
 */
package unnamed;

public final class ErrorThrower2 {
    public static void throwWithChar(String message, Object value, int suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) suffix).toString());
    }
}
