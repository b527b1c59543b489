/*
 * Read-only iterator that moves both ways over positions 0 to size, with subclasses supplying get
 * for each position.
 */
package unnamed;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
    public final int size;

    /**
     * The index lies between elements: next returns get(index) and then moves forward, while
     * previous first steps back and then returns get(index). With size 3 and index 3, hasNext is
     * false and previous returns get(2).
     */
    public int index;

    public IndexedListIterator(int i, int i2) {
        // The starting index is checked against the size before either is stored.
        IndexChecks.checkPositionIndex(i2, i, "index");
        this.size = i;
        this.index = i2;
    }

    public abstract Object get(int i);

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
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        // When no element remains the thrower is called, and the null return is reached only if it
        // returns.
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
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
