/*
 * Read-only view of a sub-range of a backing list, which is kept rather than copied.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class WindowedList2 extends BoundedList implements RandomAccess {
    public final List backingList;
    public int offset;
    public int size;

    /**
     * offset and size start at 0, so until setRange is called the view is empty and every get
     * fails its index check.
     */
    public WindowedList2(List list) {
        super();
        list.getClass();
        this.backingList = list;
    }

    /**
     * Example: with a backing list of 10, setRange(2, 5) gives size 3, and get(0) reads backing
     * index 2.
     */
    public final void setRange(int fromIndex, int toIndex) {
        BoundedList.Companion.checkRangeBounds(fromIndex, toIndex, this.backingList.size());
        this.offset = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int i) {
        BoundedList.Companion.checkElementIndex(i, this.size);
        return this.backingList.get(this.offset + i);
    }

    @Override
    public int getSize() {
        return this.size;
    }
}
