package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtilsKt extends SetBase {
    public static Set emptySet() {
        return EmptySetHolder.EMPTY;
    }

    public static LinkedHashSet linkedSetOf(Object... os) {
        os.getClass();
        return (LinkedHashSet) ArrayUtil.toCollection(os, new LinkedHashSet(Maps.mapCapacity(os.length)));
    }

    public static Set setOf(Object... os) {
        os.getClass();
        return (Set) ArrayUtil.toCollection(os, new LinkedHashSet(Maps.mapCapacity(os.length)));
    }

    public static Set asSet(Object... os) {
        os.getClass();
        return ArrayUtil.toSet(os);
    }

    public static final Set optimizeReadOnlySet(Set set) {
        set.getClass();
        switch (set.size()) {
            case 0:
                return emptySet();
            case 1:
                return SetBase.singleton(set.iterator().next());
            default:
                return set;
        }
    }
}
