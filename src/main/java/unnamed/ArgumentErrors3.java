/*
 * Concatenates prefix, value and size with no separators into one message and always throws it as
 * an IllegalArgumentException.
 */
package unnamed;

public final class ArgumentErrors3 {
    public static void throwIllegalArgument(String prefix, Object value, Object size) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(size);
        throw new IllegalArgumentException(sb.toString());
    }
}
