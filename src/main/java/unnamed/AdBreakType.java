/*
 * Lists the preroll, midroll and postroll ad break kinds and exposes them as one shared
 * EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;

/**
 * Types of ad breaks.
 */
public enum AdBreakType {
    preroll,
    midroll,
    postroll;

    private static final EnumEntries<AdBreakType> entries = EnumEntriesFactory.of(values());

    public static EnumEntries<AdBreakType> getEntries() {
        return entries;
    }
}
