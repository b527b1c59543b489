/*
 * Iterator wrapper that forwards hasNext and remove to the wrapped iterator and passes each
 * element from next through the subclass's transform, so removal works exactly as far as the
 * wrapped iterator allows.
 */
package unnamed;

import java.util.Iterator;

public abstract class DelegatingIterator implements Iterator {
    public final Iterator delegate;

    public DelegatingIterator(Iterator iterator) {
        iterator.getClass();
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    public abstract Object transform(Object obj);
}
