package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Lists {

    public static List unwrap(List list) {
        list.getClass();
        return ((MutableListBuilder) list).build();
    }

    public static final Object[] copyArray(Object[] array, boolean z) {
        array.getClass();
        if (!z || !ObjectEquality.areEqual(array.getClass(), Object[].class)) {
            Object[] objArrCopyOf = Arrays.copyOf(array, array.length, Object[].class);
            objArrCopyOf.getClass();
            return objArrCopyOf;
        }
        return array;
    }

    public static final List newMutableList() {
        return new MutableListBuilder(0, 1, null);
    }

    public static List newList(int n) {
        return new MutableListBuilder(n);
    }

    public static List singletonList(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    public static List shuffledCopy(Iterable iterable) {
        iterable.getClass();
        List list = CollectionUtilsKt.toMutableList(iterable);
        Collections.shuffle(list);
        return list;
    }

    public static final Object[] clearAt(int index, Object[] objArr) {
        objArr.getClass();
        if (index < objArr.length) {
            objArr[index] = null;
        }
        return objArr;
    }
}
