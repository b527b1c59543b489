/*
 * Size modes, each carrying a fixed string value returned by getValue, with all constants exposed
 * in declaration order through an EnumEntries built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum SizeMode {
    COMPLETED("completed"),
    FIXED("fixed"),
    PERCENT("percent"),
    TIME_INTERVAL("timeInterval"),
    NESTED("nested"),
    INVALID("invalid");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    private final String value;

    SizeMode(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
