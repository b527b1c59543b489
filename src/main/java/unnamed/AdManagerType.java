/*
 * Kotlin-style enum of two ad manager kinds, each carrying a string value, with a cached entry
 * list returned by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AdManagerType {
    STANDARD("standard"),
    GOOGLE_AD_MANAGER("");

    private final String value;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    private AdManagerType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
