/*
 * Enumerates four data source kinds and builds their entries list once, so getEntries returns the
 * same object every call.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum DataSource5 {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;

    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
