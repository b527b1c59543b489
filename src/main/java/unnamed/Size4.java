/*
 * Three ordered sizes, with an EnumEntries list built once from values() and cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum Size4 {
    SMALL,
    MEDIUM,
    BIG;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
