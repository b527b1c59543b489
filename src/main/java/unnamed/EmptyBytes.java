/*
 * Holds one shared zero-length byte array, for callers that need an empty buffer without
 * allocating one.
 */
package unnamed;

public abstract class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
