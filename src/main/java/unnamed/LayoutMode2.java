/*
 * Two layout modes, with a cached EnumEntries view built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum LayoutMode2 {
    ALL,

    LINEAR;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
