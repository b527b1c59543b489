/*
 * Two-value enum that exposes its constants as a list through getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum VisitScope {
    VISITED,
    CURRENT_ONLY;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Enum constants are set up before this static field, so values() already returns both of them
     * when the list is built.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());
}
