/*
 * Always throws an IllegalStateException whose message is the prefix followed by the five values'
 * string forms, joined with no separators. A null value appears as "null".
 */
package unnamed;

public final class IllegalStateHelper2 {
    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        throw new IllegalStateException(sb.toString());
    }
}
