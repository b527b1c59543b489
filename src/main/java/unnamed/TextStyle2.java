/*
 * Six text styles, from Main through SubHeadline; getEntries returns an entries list built once
 * from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum TextStyle2 {
    Main,
    Title1,
    Title2,
    Title3,
    Headline,
    SubHeadline;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
