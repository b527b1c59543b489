/*
 * Wraps an array as a read-only list over its first count slots, starting at index zero. Reads
 * check the index against count, and getElementsArray returns the backing array itself rather than
 * a copy.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ReadOnlyList {
    /**
     * Shared empty instance with a zero-length array and a count of zero.
     */
    public static final ReadOnlyList EMPTY = new ArrayBackedList(new Object[0], 0);
    public final transient int count;
    public final transient Object[] elements;

    public ArrayBackedList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] target, int offset) {
        // Copies count elements into target starting at offset and returns the next free index,
        // e.g. offset 3 and count 2 return 5.
        System.arraycopy(this.elements, 0, target, offset, this.count);
        return offset + this.count;
    }

    @Override
    public final Object get(int i) {
        // Rejects indexes outside zero to count minus one before the array is read, so slots at or
        // past count can never be returned.
        IndexChecks.checkElementIndex(i, this.count, "index");
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] getElementsArray() {
        return this.elements;
    }
    @Override
    public final int size() {
        return this.count;
    }
    @Override
    public final boolean isPartialArray() {
        return false;
    }
}
