/*
 * Three immersion modes; their entry list is built once from values() and returned by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ImmersionMode {
    NONE,
    IMMERSIVE,
    AMBIENT;

    private static final EnumEntries ENTRIES;

    static {
        ENTRIES = EnumEntriesFactory.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
