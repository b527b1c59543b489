/*
 * Enum of streaming formats, DASH, HLS or none, with an entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum StreamProtocol {
    DASH,
    HLS,
    NONE;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.of(StreamProtocol.values());

    public static EnumEntries getEntries() {
        return StreamProtocol.ENTRIES;
    }
}
