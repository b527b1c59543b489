package unnamed;

import java.util.Arrays;

/**
 * Growable array of {@code long}s. If you access the internal array buffer directly you
 * should be aware that it may change as a result of adding new elements (reallocation).
 */
public final class LongArrayList extends GrowableArray
{
    /**
     * Internal array for storing the list. The array may be reallocated at any time.
     */
    public long[] value;

    /**
     * Current list size.
     */
    public int size;

    /**
     * New instance backed by the given array, with room for at least 10 elements.
     *@param value
     */
    public LongArrayList(long[] value) {
        this.value = value;
        size = value.length;

        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int expectedElements) {
        if (value.length < expectedElements) {
            value = Arrays.copyOf(value, MathUtils.max(expectedElements, value.length * 2));
        }
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * Adds an element to the list.
     */
    public final void add(long e1) {
        GrowableArray.ensureCapacity$default(this, 0, 1, null);
        value[size()] = e1;
        size += 1;
    }

    /**
     * Copy the current contents of this buffer to a new array.
     */
    @Override
    public long[] toArray() {
        return Arrays.copyOf(value, size());
    }
}
