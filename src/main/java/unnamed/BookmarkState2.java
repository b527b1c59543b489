/*
 * Bookmark status with two values, whose entries are cached once as an EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum BookmarkState2 {
    BOOKMARKED,
    NOT_BOOKMARKED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
