/*
 * Holds a named key for the type refiner, and maps types through a refiner into a new list with
 * one output per input, in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class TypeRefinerUtilsKt {

    public static final NamedString TYPE_REFINER;

    static {
        NamedString refiner;
        refiner = new NamedString("KotlinTypeRefiner");
        TYPE_REFINER = refiner;
    }

    public static final NamedString getTypeRefiner() {
        return TYPE_REFINER;
    }

    public static final List refineTypes(ClassifierResolver refiner, Iterable iterable) {
        refiner.getClass();
        iterable.getClass();

        // The capacity comes from sizeOrDefault, with 10 as the fallback value.
        ArrayList<KotlinType> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));

        // Elements are cast to KotlinType, so an element of another type throws
        // ClassCastException.
        for (KotlinType arrayListItem : (Iterable<KotlinType>) iterable) {
            arrayList.add(refiner.castToDescriptor(arrayListItem));
        }

        return arrayList;
    }
}
