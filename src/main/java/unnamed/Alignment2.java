package unnamed;

import kotlin.enums.EnumEntries;

public enum Alignment2 {
    LEFT,
    CENTER,
    RIGHT;

    /**
     * Built once from values(), so getEntries returns the same list each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
