/*
 * The two ways a playback can end: completion or a skip.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PlaybackEndAction {
    VIDEO_COMPLETED,
    SKIP_NEXT;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<PlaybackEndAction> ENTRIES = EnumEntriesFactory.createEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
