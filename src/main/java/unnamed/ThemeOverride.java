/*
 * Lists the theme override choices, each paired with the string key that getValue returns. ENTRIES
 * is built once from values() when the class loads and is shared by every getEntries call.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ThemeOverride {
    APP_COMPACT_LIGHT_NO_ACTION_BAR("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR"),
    APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN"),
    NO_SDK_THEME_OVERRIDE("NO_SDK_THEME_OVERRIDE");
    
    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        ENTRIES = EnumEntriesFactory.create(values());
    }

    private ThemeOverride(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
