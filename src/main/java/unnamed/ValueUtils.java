package unnamed;

/**
 * Small value helpers.
 */
public abstract class ValueUtils {

    /**
     * Returns whether the string is neither null nor empty.
     */
    public static boolean isNotEmpty(final String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Math.abs(Integer.MIN_VALUE) stays negative, because its positive value overflows int.
     */
    public static int absoluteValue(final int value) {
        return Math.abs(value);
    }
}
