/*
 * Builds an IllegalArgumentException message by joining five values with no separators and always
 * throws it.
 */
package unnamed;

public final class ArgumentChecks {

    public static void throwIllegalArgument(String str, int i, Object obj, int i2, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(i).append(obj).append(i2).append(obj2).toString());
    }
}
