/*
 * Three build flavors, each carrying a fixed string that getValue returns; STANDARD carries
 * "default".
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum BuildFlavor {
    STANDARD("default"),

    PROD("prod"),

    DEV("dev");

    private final String value;
    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    private BuildFlavor(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
