/*
 * Five static aliases, each passing an enum's constants array to Kotlin's enumEntries and
 * returning the resulting EnumEntries list, so Java callers can reach that intrinsic under
 * whichever of these names they use.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Kotlin's enum entries intrinsic ({@code kotlin.enums.EnumEntriesKt.enumEntries}) under the tree's names. */
public final class EnumEntriesFactory {
    /**
     * Private constructor: the class holds only static helpers and is never instantiated.
     */
    private EnumEntriesFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> create(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> createEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> of(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
