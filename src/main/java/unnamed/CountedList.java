/*
 * List backed by an ArrayList that is itself an AtomicInteger holding the element count. Each
 * method that can change the length delegates to the list and then stores the new size with
 * lazySet. Lookups, iteration, sublists and toString go straight to the list. Note that the
 * inherited get() returns the count, while get(int) returns an element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

// Keeps the current size in the atomic value after every change, so size() and isEmpty() read it without the list.
public final class CountedList extends AtomicInteger implements List, RandomAccess {
    /**
     * Holds the elements, and the inherited atomic value mirrors its size.
     */
    public final ArrayList items = new ArrayList();

    @Override // java.util.List
    public final boolean add(Object obj) {
        boolean add = this.items.add(obj);
        // Stores the list's real size rather than adding one, so the count matches whatever the
        // add did; adding to a 2-item list stores 3.
        lazySet(this.items.size());
        return add;
    }

    @Override // java.util.List
    public final boolean addAll(Collection collection) {
        boolean addAll = this.items.addAll(collection);
        lazySet(this.items.size());
        return addAll;
    }

    @Override // java.util.List
    public final void clear() {
        this.items.clear();
        // Stores 0 directly, since a cleared list is empty.
        lazySet(0);
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        return this.items.contains(obj);
    }

    @Override // java.util.List
    public final boolean containsAll(Collection collection) {
        return this.items.containsAll(collection);
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        // Another CountedList is compared by its contents, and any other object is handed to the
        // list's own equals.
        return obj instanceof CountedList ? this.items.equals(((CountedList) obj).items) : this.items.equals(obj);
    }

    @Override // java.util.List
    public final Object get(int i) {
        return this.items.get(i);
    }

    @Override // java.util.List
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        return this.items.indexOf(obj);
    }

    @Override // java.util.List
    public final boolean isEmpty() {
        // Reads the stored count rather than asking the list.
        return get() == 0;
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return this.items.iterator();
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        return this.items.lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return this.items.listIterator();
    }

    @Override // java.util.List
    public final boolean remove(Object obj) {
        boolean remove = this.items.remove(obj);
        lazySet(this.items.size());
        return remove;
    }

    @Override // java.util.List
    public final boolean removeAll(Collection collection) {
        // The count is rewritten even when nothing was removed; with no matches it just stores the
        // same size again.
        boolean removeAll = this.items.removeAll(collection);
        lazySet(this.items.size());
        return removeAll;
    }

    @Override // java.util.List
    public final boolean retainAll(Collection collection) {
        boolean retainAll = this.items.retainAll(collection);
        lazySet(this.items.size());
        return retainAll;
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        // Replacing an element keeps the length, so the count is not rewritten.
        return this.items.set(i, obj);
    }

    @Override // java.util.List
    public final int size() {
        // Returns the atomic value, which agrees with items.size() after each change made through
        // this class's methods.
        return get();
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        return this.items.subList(fromIndex, toIndex);
    }

    @Override // java.util.List
    public final Object[] toArray() {
        return this.items.toArray();
    }

    @Override // java.util.concurrent.atomic.AtomicInteger
    public final String toString() {
        // Prints the element listing instead of AtomicInteger's text, which would show only the
        // count.
        return this.items.toString();
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        return this.items.listIterator(i);
    }

    @Override // java.util.List
    public final Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        // An out-of-range index throws from the list before lazySet runs, so the count is left
        // unchanged.
        this.items.add(i, obj);
        lazySet(this.items.size());
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        boolean addAll = this.items.addAll(i, collection);
        lazySet(this.items.size());
        return addAll;
    }

    @Override // java.util.List
    public final Object remove(int i) {
        Object remove = this.items.remove(i);
        lazySet(this.items.size());
        return remove;
    }
}
