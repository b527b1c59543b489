/*
 * Defines a list interface and a view type that exposes a contiguous index range of another
 * WindowedList. Reads and nested sublists translate indexes by the stored offset into the same
 * source.
 */
package unnamed;

import java.util.List;

public interface WindowedList extends List, ExtendedCollection, PlayerEventSink {

    public abstract static class WindowedListFactory {
        public static WindowedList create(WindowedList windowedList, int i, int i2) {
            return new WindowedListImpl(windowedList, i, i2);
        }
    }

    public static final class WindowedListImpl extends BoundedList implements WindowedList {
        public final int end;

        public final WindowedList source;
        public int size;
        public final int offset;

        public WindowedListImpl(WindowedList windowedList, int i, int i2) {
            super();

            this.source = windowedList;
            this.offset = i;
            this.end = i2;
            // The range is validated against the source's current size before size is derived.
            IndexChecks.checkRangeIndexes(offset, end, this.source.size());
            // Size is computed once, here, and is not recomputed when the source changes.
            this.size = end - offset;
        }

        @Override
        public WindowedList subList(int i, int i2) {
            IndexChecks.checkRangeIndexes(i, i2, this.size);
            // Nested windows point at the original source, not at this view. For example, offset 2
            // with subList(1, 3) covers source indexes 3 up to, but not including, 5.
            return new WindowedListImpl(this.source, this.offset + i, this.offset + i2);
        }

        @Override
        public Object get(int i) {
            IndexChecks.checkElementIndex(i, this.size);
            return this.source.get(this.offset + i);
        }

        @Override
        public int getSize() {
            return this.size;
        }
    }
}
