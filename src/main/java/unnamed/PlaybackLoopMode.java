/*
 * Two looping modes, Restart and Reverse; getEntries returns an entries list built once from
 * values() when the class initializes.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PlaybackLoopMode {
    Restart,
    Reverse;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private PlaybackLoopMode() {
    }
}
