/*
 * Immutable list view over the first length slots of a backing array; the array reference is kept
 * as given and returned as is by internalArray.
 */
package unnamed;

import java.util.Objects;

public class ArrayImmutableList extends BaseImmutableList {
    /**
     * Shared empty instance over a zero-length array.
     */
    public static final BaseImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public int copyInto(Object[] objArr, int i) {
        // Copies all length elements into objArr starting at i and returns the index just after
        // them; for example, 3 elements copied at 5 return 8.
        System.arraycopy(this.elements, 0, objArr, i, this.length);
        return i + this.length;
    }

    @Override
    public Object get(int i) {
        // Rejects indexes outside 0..length-1 before reading; requireNonNull then turns a null
        // slot into a NullPointerException.
        Guards.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalArrayLength() {
        return this.length;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return this.length;
    }
}
