/*
 * Two update kinds, plus an EnumEntries list built once from values() and then cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum UpdateType {

    MANDATORY,
    SUGGESTED;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
