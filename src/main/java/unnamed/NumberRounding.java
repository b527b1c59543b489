/*
 * Signum and rounding helpers that check for NaN. A NaN input goes to Preconditions6.fail, and 0
 * is returned if that call comes back.
 */
package unnamed;

public abstract class NumberRounding extends NumberBase {
    public static int signumInt(int x) {
        return Integer.signum(x);
    }

    public static int signumLong(long x) {
        return Long.signum(x);
    }

    public static int roundDoubleToInt(double x) {
        if (Double.isNaN(x)) {
            Preconditions6.fail("Cannot round NaN value.");
            return 0;
        } else if (x > 2.147483647E9d) {
            return Integer.MAX_VALUE;
        } else {
            if (x < -2.147483648E9d) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(x);
        }
    }

    public static int roundFloatToInt(float x) {
        if (!Float.isNaN(x)) {
            return Math.round(x);
        }
        Preconditions6.fail("Cannot round NaN value.");
        return 0;
    }

    public static long roundDoubleToLong(double x) {
        if (!Double.isNaN(x)) {
            return Math.round(x);
        }
        Preconditions6.fail("Cannot round NaN value.");
        return 0;
    }

    public static long roundFloatToLong(float x) {
        // The float widens to double exactly, so rounding happens in long range.
        return roundDoubleToLong(x);
    }
}
