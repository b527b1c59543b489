/*
 * Reports a UTF-8 length too large for an int by throwing IllegalArgumentException; it never
 * returns normally.
 */
package unnamed;

public final class Utf8Utils {
    public static void throwUtf8TooLong(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }
}
