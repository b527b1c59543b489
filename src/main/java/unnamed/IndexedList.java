/*
 * Iterates an ItemList by position: its size and a start index go to IndexedIterator, and
 * elementAt calls source.get.
 */
package unnamed;

public final class IndexedList extends IndexedIterator {
    public final ItemList source;

    public IndexedList(ItemList source, int index) {
        super(source.size(), index);
        this.source = source;
    }

    @Override
    public final Object elementAt(int index) {
        return this.source.get(index);
    }
}
