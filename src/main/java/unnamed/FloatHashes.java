/*
 * Hashes a float through Float's hashCode, which uses its int bits.
 */
package unnamed;

public abstract class FloatHashes extends FloatHashesBase {
    public static int hashFloat(float f) {
        return Float.valueOf(f).hashCode();
    }
}
