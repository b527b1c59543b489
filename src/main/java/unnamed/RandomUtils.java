/*
 * Random ints drawn from a new SecureRandom on each call.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomUtils {
    public static int nextRandomInt() {
        return Math.abs(new SecureRandom().nextInt());
    }

    /**
     * Yields min+1 through max; for min 5 and max 10 the result is 6 through 10.
     */
    public static int nextRandomIntInRange(int min, int max) {
        return Math.abs(new SecureRandom().nextInt(max - min) + min + 1);
    }
}
