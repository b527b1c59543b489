/*
 * Immutable set of exactly one non-null element; size, hashing, copying, iteration and printing
 * are all written for that single value.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends ImmutableSetBase {
    public SingleElementSet(Object obj) {
        // getClass rejects a null element at construction, so later calls can dereference value
        // without checks.
        obj.getClass();
        value = obj;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Writes at offset i and returns the next free index, e.g. i 3 writes slot 3 and returns
        // 4.
        objArr[i] = value;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return value.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equals the element's own hash, which is the sum over one element that the Set contract
        // requires.
        return value.hashCode();
    }

    @Override
    public final IndexedImmutableList asImmutableList() {
        int length;
        ReadOnlyListIterator emptyIterator = IndexedImmutableList.EMPTY_ITERATOR;
        Object[] objArr = {value};
        length = 1;
        ArrayChecks.checkElementsNotNull(objArr, length);
        return IndexedImmutableList.fromArray(objArr, length);
    }

    @Override
    public final Iterator iterator() {
        return new SingleElementIterator(value);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String obj = value.toString();
        return "[" + obj + "]";
    }

    public final transient Object value;
}
