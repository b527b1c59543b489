/*
 * Casts a long to int after ggi.g checks that its upper 32 bits are zero, so negative values fail
 * the check.
 */
package unnamed;

public abstract class LongToIntChecker {
    public static int checkedToInt(long value) {
        boolean fits = false;
        if (value >> 32 == 0L) {
            fits = true;
        }

        ggi.g(fits, "out of range: %s", value);
        return (int)value;
    }
}
