/*
 * Recycles char arrays through a deque and tracks the total length currently pooled. A release is
 * rejected once that sum would reach the size limit.
 */
package unnamed;

/**
 * A simple pool of char arrays to reduce allocation overhead.
 */
public abstract class CharArrayPool {
    public final CharArrayDeque pool = new CharArrayDeque();
    public int pooledLength;

    public final void release(char[] array) {
        synchronized (this) {
            // For example, with 1000 chars pooled, an array of 500 is kept only if 1500 is below
            // maxSize.
            if (array.length + pooledLength < PoolLimits.maxSize()) {
                pooledLength += array.length;
                pool.addLast(array);
            }
        }
    }

    public final char[] acquire(int size) {
        char[] acquired;
        synchronized (this) {
            char[] array = (char[]) pool.poll();
            acquired = array;
            if (array != null) {
                pooledLength -= array.length;
            }
        }
        // A pooled array is returned whatever its length, so callers must not assume it is exactly
        // size long.
        return acquired != null ? acquired : new char[size];
    }
}
