/*
 * Defines three date kinds and caches them once, at class initialization, as an EnumEntries list
 * built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum DateKind {
    Publication,
    Modified,
    Iso;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = EnumEntriesFactory.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
