/*
 * Holds math constants (natural logs of 10 and 2, and a fixed BigInteger) and rounded integer
 * division.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public abstract class NumberMath {
    public static final double LN_10 = Math.log(10);
    public static final BigInteger INITIAL_HASH = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
    public static final double LN_2 = Math.log(2);

    /**
     * Divides at scale 0 with the given mode, so 7/2 gives 4 with HALF_UP and 3 with FLOOR. A zero
     * y throws ArithmeticException, as does UNNECESSARY when the quotient is inexact.
     */
    public static BigInteger divideRounded(BigInteger x, BigInteger y, RoundingMode mode) {
        BigDecimal a = new BigDecimal(x);
        BigDecimal b = new BigDecimal(y);
        return a.divide(b, 0, mode).toBigIntegerExact();
    }
}
