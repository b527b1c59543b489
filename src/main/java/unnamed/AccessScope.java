/*
 * Defines three ordered access levels and caches them once, at class initialization, as an
 * EnumEntries list built from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AccessScope {
    NONE,
    INTERNAL,
    ALL;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = EnumEntriesFactory.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
