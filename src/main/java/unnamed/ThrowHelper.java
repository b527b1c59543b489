/*
 * fail always throws IllegalArgumentException; its message is value followed by the string forms
 * of the three objects, with null appended as "null".
 */
package unnamed;

public final class ThrowHelper {
    public static void fail(String value, Object first, Object second, Object third) {
        String value1 = new StringBuilder(value).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(value1);
    }
}
