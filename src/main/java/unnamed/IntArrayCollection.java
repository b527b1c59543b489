/*
 * Read-only Collection view over an int array. Static Impl methods work on the raw array, and each
 * instance method delegates to its Impl method with the stored array. Elements are exposed boxed
 * as InlineInt, and contains and containsAll accept only InlineInt values. Every Collection
 * mutator throws, so the contents change only through setImpl or through the array itself.
 * StorageIterator walks the same array from index 0.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class IntArrayCollection implements Collection, MapMarker {

    /**
     * The array passed to the constructor is stored directly and read by every method, so writes
     * made through setImpl or by the holder of the array are visible here.
     */
    public final int[] storage;

    public IntArrayCollection(int[] storage) {
        this.storage = storage;
    }

    /**
     * Labels the output UIntArray. For example, storage {1, 2} prints UIntArray(storage=[1, 2]).
     */
    public static String toStringImpl(int[] storage) {
        return "UIntArray(storage=" + Arrays.toString(storage) + ')';
    }

    public static final IntArrayCollection box(int[] storage) {
        return new IntArrayCollection(storage);
    }

    /**
     * Returns a zero-filled array of the given length, because constructorImpl returns its
     * argument unchanged.
     */
    public static int[] createStorage(int size) {
        return constructorImpl(new int[size]);
    }

    public static int[] constructorImpl(int[] storage) {
        return storage;
    }

    public static boolean containsImpl(int[] storage, int element) {
        return ArrayUtil.contains(storage, element);
    }

    public static boolean containsAllImpl(int[] storage, Collection elements) {
        Iterable iterable = (Iterable) elements;
        // An empty argument returns true at once. Otherwise every element must be an InlineInt
        // whose value occurs in storage, and the first element that fails either test makes the
        // result false.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (element instanceof InlineInt && ArrayUtil.contains(storage, ((InlineInt) element).getValue())) {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean equalsImpl(int[] storage, Object other) {
        return (other instanceof IntArrayCollection) && Equality.areEqual(storage, ((IntArrayCollection) other).getStorage());
    }

    public static final int getElementImpl(int[] storage, int index) {
        // There is no bounds check beyond the array's own, so an index outside 0 to size minus 1
        // throws ArrayIndexOutOfBoundsException.
        return InlineInt.constructorImpl(storage[index]);
    }

    public static int sizeImpl(int[] storage) {
        return storage.length;
    }

    public static int hashCodeImpl(int[] storage) {
        // The hash is content-based, so two views over arrays with equal contents hash alike.
        return Arrays.hashCode(storage);
    }

    public static boolean isEmptyImpl(int[] storage) {
        return storage.length == 0;
    }

    public static Iterator iteratorImpl(int[] storage) {
        return new StorageIterator(storage);
    }

    /**
     * Writes straight into the shared array, even though the Collection methods refuse changes.
     */
    public static final void setImpl(int[] storage, int index, int element) {
        storage[index] = element;
    }

    public final int[] getStorage() {
        return this.storage;
    }

    @Override
    public boolean add(Object element) {
        // Every mutator of the Collection interface throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Null and any object that is not an InlineInt are reported absent. An InlineInt is
        // unwrapped and searched for by its int value.
        if (!(obj instanceof InlineInt)) {
            return false;
        }
        return contains(((InlineInt) obj).getValue());
    }

    @Override
    public boolean containsAll(Collection collection) {
        return containsAllImpl(this.storage, collection);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.storage, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.storage);
    }

    public boolean contains(int i) {
        return containsImpl(this.storage, i);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyImpl(this.storage);
    }

    @Override
    public Iterator iterator() {
        return iteratorImpl(this.storage);
    }

    public int getSize() {
        return sizeImpl(this.storage);
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return getSize();
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        return CollectionArrays.toTypedArray(this, objArr);
    }

    @Override
    public String toString() {
        return toStringImpl(this.storage);
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    /**
     * Cursor over the shared array. It does not detect changes made to the array during iteration.
     */
    public static final class StorageIterator implements Iterator, MapMarker {
        public int index;
        public final int[] storage;

        public StorageIterator(int[] storage) {
            this.storage = storage;
        }

        public int nextInt() {
            int index = this.index;
            int[] storage = this.storage;
            // Past the end, this calls IterationErrors.noSuchElement with the index as text and
            // then returns 0.
            if (index < storage.length) {
                this.index = index + 1;
                return InlineInt.constructorImpl(storage[index]);
            }
            IterationErrors.noSuchElement(String.valueOf(index));
            return 0;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.storage.length;
        }

        @Override
        public Object next() {
            // Boxes each value as InlineInt, the same form that contains accepts.
            return InlineInt.box(nextInt());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
