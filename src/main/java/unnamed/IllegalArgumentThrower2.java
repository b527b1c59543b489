/*
 * Throws IllegalArgumentException with the four arguments concatenated; for example, "x", 1, "-",
 * 2 gives "x1-2".
 */
package unnamed;

public final class IllegalArgumentThrower2 {

    public static void throwWithDetails(String prefix, int first, Object value, int second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(value).append(second).toString());
    }

}
