/*
 * Always throws IllegalStateException whose message is the text followed by the value, so "bad: "
 * and 5 give "bad: 5".
 */
package unnamed;

public final class IllegalStateHelper {
    public static void fail(String message, Object value) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }
}
