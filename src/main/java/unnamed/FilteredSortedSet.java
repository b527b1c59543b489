/*
 * A sorted-set view over a backing SortedSet that exposes only the elements the predicate matches.
 * Range views wrap the backing set's headSet, subSet and tailSet with the same predicate.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredCollection implements SortedSet {

    public FilteredSortedSet(
        SortedSet set,
        ObjectMatcher model
    ) {
        super(set, model);
    }

    /**
     * Ordering is that of the backing set and is not affected by filtering.
     */
    @Override
    public Comparator comparator() {
        return ((SortedSet) unfiltered).comparator();
    }

    /**
     * Returns the first matching element in iteration order; if none matches,
     * ElementErrors.noSuchElement is invoked.
     */
    @Override
    public final Object first() {
        Iterator iterator = unfiltered.iterator();
        iterator.getClass();
        ObjectMatcher model = predicate;
        model.getClass();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (model.matches(next)) {
                return next;
            }
        }
        ElementErrors.noSuchElement();
        return null;

    }

    @Override
    public SortedSet headSet(Object toElement) {
        Collection unfiltered = this.unfiltered;
        return new FilteredSortedSet(((SortedSet) unfiltered).headSet(toElement), predicate);
    }

    /**
     * Works down from the backing set's last element, narrowing to the headSet below each rejected
     * element until one matches. Once the set is exhausted, SortedSet.last throws
     * NoSuchElementException.
     */
    @Override
    public Object last() {
        SortedSet unfiltered = (SortedSet) this.unfiltered;
        Object last;
        while (true) {
            ObjectMatcher model = predicate;
            last = unfiltered.last();
            if (model.matches(last)) {
                break;
            }
            unfiltered = unfiltered.headSet(last);
        }
        return last;

    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        Collection unfiltered = this.unfiltered;
        return new FilteredSortedSet(((SortedSet) unfiltered).subSet(fromElement, toElement), predicate);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        Collection unfiltered = this.unfiltered;
        return new FilteredSortedSet(((SortedSet) unfiltered).tailSet(fromElement), predicate);
    }
}
