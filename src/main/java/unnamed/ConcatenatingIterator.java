/*
 * Iterates a ConcatSource by serving elements from its cache list and moving tail elements into
 * that cache on demand. The cache lives in the source, so iterators over the same source each keep
 * their own index while reading one growing list.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatenatingIterator implements Iterator {
    public int index;
    public final ConcatSource source;

    public ConcatenatingIterator(ConcatSource source) {
        this.source = source;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.source.cache.size() || this.source.tail.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        int index = this.index;
        int size = this.source.cache.size();
        ConcatSource concatSource = this.source;
        if (index < size) {
            int current = this.index;
            this.index = current + 1;
            return concatSource.cache.get(current);
        }
        // pull the next element from the tail into the cache, then serve it from there
        concatSource.cache.add(concatSource.tail.next());
        // Example: cache size 2, index 2. The tail's next element is appended (size 3), and the
        // recursive call returns cache[2] and leaves index at 3.
        return next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
