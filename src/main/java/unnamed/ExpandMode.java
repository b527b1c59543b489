/*
 * Three expansion modes; getEntries returns one shared list of them, built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ExpandMode {
    EXPANDABLE,
    EXPAND_ONCE,
    DIALOG;

    private static final EnumEntries<ExpandMode> $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries<ExpandMode> getEntries() {
        return $ENTRIES;
    }
}
