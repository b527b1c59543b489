/*
 * Enumerates replay commands; getEntries returns an entries list built once from values() at class
 * load.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ReplayAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
