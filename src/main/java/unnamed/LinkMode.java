package unnamed;

import kotlin.enums.EnumEntries;

public enum LinkMode {
    RELATIVE("relative"),
    ABSOLUTE("absolute");

    private static final EnumEntries $ENTRIES = EnumEntriesHelper.entriesOf(values());
    /**
     * Lowercase string form of each mode, e.g. ABSOLUTE gives "absolute".
     */
    private final String value;

    LinkMode(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
