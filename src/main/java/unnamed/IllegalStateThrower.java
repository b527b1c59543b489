/*
 * Throws an IllegalStateException whose message is the given text followed by the value's string
 * form, e.g. "null" for a null value.
 */
package unnamed;

public final class IllegalStateThrower {
    public static void throwIllegalState(String message, Object value) {
        StringBuilder err = new StringBuilder(message);
        err.append(value);
        throw new IllegalStateException(err.toString().toString());
    }
}
