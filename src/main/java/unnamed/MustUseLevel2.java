/*
 * Three levels: unspecified, must use or explicitly ignorable. getEntries returns them as a
 * read-only list in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum MustUseLevel2
{
    UNSPECIFIED,
    MUST_USE,
    EXPLICITLY_IGNORABLE,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries<MustUseLevel2> getEntries()
    {
        return $ENTRIES;
    }
}
