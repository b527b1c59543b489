/*
 * Mutable holder for read, write and mark positions, with capacity 32.
 */
package unnamed;

public final class ReadWriteCursorState {
    public int readPos = 0;
    public int writePos = 0;
    public int markPos = 0;
    public int capacity = 32;
}
