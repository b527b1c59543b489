/*
 * Enum of two supertype kinds, with an entries list cached once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum SupertypeKind {
    SUPERTYPE,
    COMMON;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

}
