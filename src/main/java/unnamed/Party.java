/*
 * Enum of three parties, each carrying the one-letter code getValue returns. getEntries returns
 * the constants as entries built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum Party {
    DEMOCRATS("D"),
    REPUBLICANS("R"),
    OTHER("O");

    private final String value;
    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());

    Party(String string2) {
        this.value = string2;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
