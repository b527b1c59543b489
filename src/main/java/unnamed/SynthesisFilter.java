/*
 * Three filtering modes: all, only non-synthesized, or none.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum SynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
