/*
 * Collection helpers: firstOrDefault returns the first element or a fallback, and removeIf deletes
 * each element the matcher accepts and reports whether any was removed. Random-access lists are
 * compacted in one forward pass; other iterables remove through their iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class IterableUtils {
    /**
     * The argument must be an IterableSource; any other Iterable throws ClassCastException.
     */
    public static Object firstOrDefault(Iterable iterable, Object obj) {
        Iterator it = new IterableSourceIterator((IterableSource) iterable);
        return it.hasNext() ? it.next() : obj;
    }

    public static boolean removeIf(Iterable iterable, ObjectMatcher objectMatcher) {
        if ((iterable instanceof RandomAccess) && (iterable instanceof List)) {
            Objects.requireNonNull(objectMatcher);
            return removeIfRandomAccess((List) iterable, objectMatcher);
        }
        Iterator it = iterable.iterator();
        Objects.requireNonNull(objectMatcher);
        boolean z = false;
        while (it.hasNext()) {
            if (objectMatcher.matches(it.next())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Fallback used after set fails. From i up to i2 - 1 the list holds only elements that matched
     * or were already copied forward. Later elements are tested from the end backward, then that
     * run is removed, so indices stay valid as the list shrinks. The element at i2 is kept.
     */
    public static void removeInRange(List list, ObjectMatcher objectMatcher, int i, int i2) {
        for (int size = list.size() - 1; size > i2; size--) {
            if (objectMatcher.matches(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            list.remove(i3);
        }
    }

    /**
     * Example with X matching: in [a, X, b], a stays at 0, X is skipped, b is copied to index 1,
     * and the tail from index 2 is cleared, giving [a, b] and true because 3 != 2.
     */
    public static boolean removeIfRandomAccess(List list, ObjectMatcher objectMatcher) {
        int i = 0;
        int i2 = 0;
        for (; i < list.size(); i++) {
            Object element = list.get(i);
            if (!objectMatcher.matches(element)) {
                if (i > i2) {
                    try {
                        list.set(i2, element);
                    } catch (UnsupportedOperationException unused) {
                        removeInRange(list, objectMatcher, i2, i);
                        return true;
                    } catch (IllegalArgumentException unused2) {
                        removeInRange(list, objectMatcher, i2, i);
                        return true;
                    }
                }
                i2++;
            }
        }
        list.subList(i2, list.size()).clear();
        return i != i2;
    }
}
