/*
 * Seven text formatting styles. Their entries list is built once from values() and shared through
 * getEntries, avoiding a new array on each call.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum TextFormat {
    UPPERCASE,
    LOWERCASE,
    UNDERLINE,
    BOLD,
    ITALIC,
    LINK,
    STRIKETHROUGH;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
