/*
 * Bit-rate units, BPS through GBPS, with an EnumEntries built once from values() and cached.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum BitRateUnit {
    BPS, KBPS, MBPS, GBPS;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
