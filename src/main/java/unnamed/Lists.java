/*
 * Static list and array helpers built on Kotlin's ListBuilder and java.util.Collections.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Lists {

    public static List unwrap(List list) {
        list.getClass();
        // Accepts only a ListBuilder; any other List fails with ClassCastException.
        return ((ListBuilder) list).build();
    }

    public static final Object[] copyArray(Object[] array, boolean z) {
        array.getClass();
        // Returns the same array only when z is true and its runtime class is exactly Object[];
        // otherwise it copies into a new Object[], so a String[] is always copied.
        if (!z || !ObjectEquality.areEqual(array.getClass(), Object[].class)) {
            Object[] objArrCopyOf = Arrays.copyOf(array, array.length, Object[].class);
            objArrCopyOf.getClass();
            return objArrCopyOf;
        }
        return array;
    }

    public static final List newMutableList() {
        return new ListBuilder();
    }

    public static List newList(int n) {
        return new ListBuilder(n);
    }

    public static List singletonList(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    public static List shuffledCopy(Iterable iterable) {
        iterable.getClass();
        // Shuffles a fresh mutable copy, so the source iterable's order stays unchanged.
        List list = CollectionsKt.toMutableList(iterable);
        Collections.shuffle(list);
        return list;
    }

    public static final Object[] clearAt(int index, Object[] objArr) {
        objArr.getClass();
        // An index at or past the end is ignored; a negative index still throws
        // ArrayIndexOutOfBoundsException.
        if (index < objArr.length) {
            objArr[index] = null;
        }
        return objArr;
    }
}
