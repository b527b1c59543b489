/*
 * Bidirectional list iterator over positions 0 to size-1, with elements supplied by subclasses
 * through elementAt. index is a cursor that sits between elements: next reads at index and then
 * advances, while previous steps back and then reads.
 */
package unnamed;

public abstract class IndexedIterator extends BaseIterator {
    public int index;
    public final int size;

    public IndexedIterator(int size, int index) {
        IndexChecks.checkPositionIndex(index, size, "index");
        this.size = size;
        this.index = index;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        // For example, with size 3 and index 2, next returns element 2 and leaves index at 3,
        // after which hasNext is false.
        if (hasNext()) {
            Object elementAt = elementAt(this.index);
            this.index++;
            return elementAt;
        }
        // throwNoSuchElement always throws NoSuchElementException, so the null return is not
        // reached.
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // The cursor is decremented before the read, so from index 3 this returns element 2
            // and leaves nextIndex at 2 and previousIndex at 1.
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
