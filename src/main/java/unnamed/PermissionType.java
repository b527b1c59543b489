/*
 * Permission kinds, each carrying the lowercase string returned by getValue(); getEntries()
 * exposes the constants as a list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PermissionType {
    PUSH("push"),
    LOCATION("location"),
    NONE("none");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    private final String value;

    PermissionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
