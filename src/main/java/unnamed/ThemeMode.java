/*
 * Three theme choices (light, dark or follow the system), with an entries list built once from
 * values() and cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ThemeMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM_SETTINGS;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
