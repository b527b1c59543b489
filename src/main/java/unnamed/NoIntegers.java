/*
 * Exposes one shared empty Integer list, built once when the class loads.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class NoIntegers {
    public static final List EMPTY_INTEGERS = CollectionsKt.listOf(new Integer[0]);

    public static final List getEmptyIntegers() {
        return EMPTY_INTEGERS;
    }
}
