/*
 * Two date modes, Relative and Absolute, each carrying a lowercase string value; getEntries
 * returns the EnumEntries built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum DateSemantics {
    Relative("relative"),
    Absolute("absolute");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    /**
     * Lowercase string form of each mode, e.g. Absolute gives "absolute".
     */
    private final String value;

    DateSemantics(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
