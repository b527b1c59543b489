/*
 * Throws IllegalStateException for a malformed percent escape, showing the offending int code as a
 * character in the message.
 */
package unnamed;

public final class PercentEncodingErrors {

    public static void throwInvalidEscape(int c) {
        throw new IllegalStateException("Invalid percent-encoded string: bad character '" + ((char) c) + "' in escape sequence.");
    }
}
