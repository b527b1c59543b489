/*
 * Growable list of ints stored unboxed in an array, of which only the first size slots are live.
 * The Object-based List methods box and unbox through Integer, while getInt and addInt work on raw
 * ints. Mutators call the base class's ensureIsMutable first. Reads check indices against size
 * rather than array length.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractProtoList implements RandomAccess, IntList, NonBoxingCollection {
    /**
     * Shared instance with no storage, returned by getEmptyList. It is built with false for the
     * base-class flag, whereas mutableCopyWithCapacity passes true.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0, false);
    /**
     * Backing storage. It may be longer than size, and slots at size or beyond hold no live
     * values.
     */
    public int[] elements;
    public int size;

    public static IntArrayList getEmptyList() {
        return EMPTY;
    }

    public IntArrayList(int[] iArr, int i, boolean z) {
        super(z);
        this.elements = iArr;
        this.size = i;
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 >= i) {
            int[] iArr = this.elements;
            System.arraycopy(iArr, i2, iArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        IndexErrors.outOfBounds("toIndex < fromIndex");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types are compared by the base class. Two IntArrayLists compare only their
        // live prefixes, so spare capacity never affects equality.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            if (this.elements[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, and an Integer hashes to its own value,
        // so this matches the hash of an equal list of boxed Integers.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.elements[i2];
        }
        return i;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The new capacity must be at least size; smaller values go to IllegalArguments.raise. The
        // copy is padded with zeros up to the new capacity.
        if (i >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.elements, i), this.size, true);
        }
        IllegalArguments.raise();
        return null;
    }

    public final int getInt(int i) {
        ensureIndexInRange(i);
        return this.elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-Integer arguments, including null, are never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = (Integer) obj;
        int size = size();
        for (int i = 0; i < size; i++) {
            if (this.elements[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void add(int i, Object obj) {
        int intValue = (Integer) obj;
        ensureIsMutable();
        // Accepts positions 0 through size inclusive. When the array is full, it grows to size * 3
        // / 2 + 1 and copies the two halves around the gap in one pass; for example, a full array
        // of 4 becomes 7 slots.
        if (i >= 0) {
            int i2 = this.size;
            if (i <= i2) {
                int[] iArr = this.elements;
                if (i2 < iArr.length) {
                    System.arraycopy(iArr, i, iArr, i + 1, i2 - i);
                } else {
                    int[] iArr2 = new int[((i2 * 3) / 2) + 1];
                    System.arraycopy(iArr, 0, iArr2, 0, i);
                    System.arraycopy(this.elements, i, iArr2, i + 1, this.size - i);
                    this.elements = iArr2;
                }
                this.elements[i] = intValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        IndexErrors.outOfBounds(makeOutOfBoundsMessage(i));
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        int[] iArr = this.elements;
        int i2 = iArr[i];
        int i3 = this.size;
        // Removing the last element needs no shift.
        if (i < i3 - 1) {
            System.arraycopy(iArr, i + 1, iArr, i, (i3 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(i2);
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = (Integer) obj;
        ensureIsMutable();
        ensureIndexInRange(i);
        int[] iArr = this.elements;
        int i2 = iArr[i];
        iArr[i] = intValue;
        return Integer.valueOf(i2);
    }

    public final void addInt(int i) {
        ensureIsMutable();
        int i2 = this.size;
        int[] iArr = this.elements;
        // Grows by the same size * 3 / 2 + 1 rule as positional add, so a zero-length array grows
        // to 1.
        if (i2 == iArr.length) {
            int[] iArr2 = new int[((i2 * 3) / 2) + 1];
            System.arraycopy(iArr, 0, iArr2, 0, i2);
            this.elements = iArr2;
        }
        int[] iArr3 = this.elements;
        int i3 = this.size;
        this.size = i3 + 1;
        iArr3[i3] = i;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final String makeOutOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    public final void ensureIndexInRange(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        IndexErrors.outOfBounds(makeOutOfBoundsMessage(i));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = ProtoInternal.UTF_8;
        // A null collection fails here with NullPointerException before any other work.
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against the combined size overflowing int and throws OutOfMemoryError if it
        // would. The array grows to exactly the combined size, not by the 1.5x rule used for
        // single adds.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            int[] iArr = this.elements;
            if (i3 > iArr.length) {
                this.elements = Arrays.copyOf(iArr, i3);
            }
            System.arraycopy(intArrayList.elements, 0, this.elements, this.size, intArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean add(Object obj) {
        // Unboxes the Integer, so a null element throws NullPointerException.
        addInt((Integer) obj);
        return true;
    }

    @Override
    public final Object get(int i) {
        return Integer.valueOf(getInt(i));
    }
}
