/*
 * Sums element hash codes, counting null as zero; int overflow wraps around.
 */
package unnamed;

import java.util.Set;

public abstract class SetHashCodes {
    public static int sumHashCodes(Set<?> set) {
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }
}
