/*
 * Walks an object array from start to end as a read-only Iterator.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, MapMarker {
    public final Object[] items;
    public int index;

    public ArrayIterator(Object[] items) {
        // A null array fails here with a NullPointerException. The reference is stored without
        // copying, so later writes to the array show through.
        items.getClass();
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public Object next() {
        try {
            Object[] array = this.items;
            int current = this.index;
            this.index = current + 1;
            return array[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so that after an overrun index stays at items.length and
            // hasNext keeps returning false.
            this.index--;
            ThrowHelper3.throwNoSuchElement(e.getMessage());
            return null;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
