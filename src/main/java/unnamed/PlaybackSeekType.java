/*
 * Lists five seek kinds in a fixed order. They are exposed as an EnumEntries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PlaybackSeekType {
    StartOver,
    GoToLive,
    Scrub,
    Skip,
    PreSeek;

    private static final EnumEntries<PlaybackSeekType> ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries<PlaybackSeekType> getEntries() {
        return ENTRIES;
    }

}
