/*
 * Two network kinds, each with a label returned by getType: "Mobile" for MOBILE and "WiFi" for
 * WIFI. ENTRIES is built once.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum NetworkType2 {

    MOBILE("Mobile"),
    WIFI("WiFi");

    private static final EnumEntries ENTRIES = EnumEntriesFactory.create(values());
    private final String type;

    NetworkType2(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
