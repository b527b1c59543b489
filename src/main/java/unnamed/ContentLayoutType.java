/*
 * Lists the content layout variants and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ContentLayoutType {
    EPG,
    BRANDED_TAKEOVER,
    BREAKING_NEWS_TAKEOVER,
    STACKED_LIVE,
    DEFAULT;

    private static final EnumEntries<ContentLayoutType> ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries<ContentLayoutType> getEntries() {
        return ENTRIES;
    }
}
