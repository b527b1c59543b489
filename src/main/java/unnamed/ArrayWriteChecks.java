/*
 * Throws an out-of-bounds error naming the failed character and index.
 */
package unnamed;

public final class ArrayWriteChecks {
    public static void throwWriteError(int i, int i2) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + i2);
    }
}
