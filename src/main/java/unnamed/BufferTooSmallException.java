/*
 * Thrown with a message such as "Buffer too small (8 < 16)".
 */
package unnamed;

public final class BufferTooSmallException extends IllegalStateException {
    public BufferTooSmallException(int actual, int expected) {
        super("Buffer too small (" + actual + " < " + expected + ")");
    }
}
