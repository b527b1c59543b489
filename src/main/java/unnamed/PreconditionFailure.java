/*
 * Always throws IllegalStateException with the three arguments concatenated, e.g. ("index ", 3,
 * null) gives "index 3null".
 */
package unnamed;

public final class PreconditionFailure {
    public static void fail(String message, int value, Object detail) {
        throw new IllegalStateException(new StringBuilder(message).append(value).append(detail).toString().toString());
    }
}
