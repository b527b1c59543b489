/*
 * Names six playback states; getEntries returns them in declaration order as a Kotlin EnumEntries
 * list.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PlaybackState {
    Starting,
    Playing,
    Paused,
    Buffering,
    Closing,
    Closed;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
