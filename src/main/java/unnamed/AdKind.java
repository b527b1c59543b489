/*
 * Three ad categories, with an EnumEntries view built once from values() when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AdKind {
    LinearAd,
    InteractiveAd,
    Content;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
