/*
 * Static helper that scrambles an int hash so that nearby inputs spread across all bits. The
 * multiplications wrap on overflow, as int arithmetic does in Java.
 */
package unnamed;

public abstract class HashMixer {
    // MurmurHash3 32-bit block mixing step
    public static int mixHashCode(int hashCode) {
        int mixed_k = (hashCode * 0xcc9e2d51);
        int rotated_k = Integer.rotateLeft(mixed_k, 15);
        return (rotated_k * 0x1b873593);
    }
}
