/*
 * Single-value enum for a search tap, with getEntries() built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum SearchAction {
    SEARCH_TAPPED;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
