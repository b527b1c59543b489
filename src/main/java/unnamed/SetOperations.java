/*
 * Two static plus overloads hand a set and either an iterable or one element to Kotlin's
 * SetsKt.plus.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's Set.plus under the name the tree calls. */
public final class SetOperations {
    /**
     * Private constructor, so the class is never instantiated.
     */
    private SetOperations() {
    }

    public static <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }

    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
