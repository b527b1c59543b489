/*
 * Growable list that takes single values through add and spreads arrays, collections, iterables
 * and iterators through addAll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ListAccumulator {
    public final ArrayList items;

    public ListAccumulator(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    public void add(Object value) {
        this.items.add(value);
    }

    public void addAll(Object value) {
        // A null argument adds nothing.
        if (value == null) {
            return;
        }

        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            if (array.length > 0) {
                // Capacity grows once for the whole array; an empty array is skipped.
                this.items.ensureCapacity(this.items.size() + array.length);
                Collections.addAll(this.items, array);
            }
            return;
        }

        // Collections are checked before plain Iterables so that they take the bulk addAll path.
        if (value instanceof Collection) {
            this.items.addAll((Collection) value);
            return;
        }

        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                this.items.add(item);
            }
            return;
        }

        if (value instanceof Iterator) {
            // The Iterator is drained, so it is exhausted after this call.
            Iterator<?> iterator = (Iterator<?>) value;
            while (iterator.hasNext()) {
                this.items.add(iterator.next());
            }
            return;
        }

        // Any other type throws, including primitive arrays such as int[], which are not Object[].
        throw new UnsupportedOperationException("" + value.getClass());
    }

    public int size() {
        return this.items.size();
    }

    public Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }
}
