/*
 * Converts a digit char to its value, e.g. '7' to 7, and tests for '0' through '9', since ':'
 * follows '9'.
 */
package unnamed;

public abstract class CharDigits {
    public static final int a(char c) {
        return c - '0';
    }

    public static final boolean b(char c) {
        return '0' <= c && c < ':';
    }
}
