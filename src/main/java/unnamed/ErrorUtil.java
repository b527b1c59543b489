/*
 * Always throws UnsupportedOperation with the value appended to the message; it never returns.
 */
package unnamed;

public final class ErrorUtil {
    public static void throwWithMessage(String message, Object value) {
        throw new UnsupportedOperation(new StringBuilder(message).append(value).toString());
    }
}
