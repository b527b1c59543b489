/*
 * Consent states that each carry a string code; SDK_NOT_INITIALIZED and ERROR share "-1", so the
 * code alone cannot tell them apart.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ConsentStatus {
    SDK_NOT_INITIALIZED("-1"),
    OPT_OUT("0"),
    OPT_IN("1"),
    ERROR("-1");


    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());
    private final String value;

    ConsentStatus(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
