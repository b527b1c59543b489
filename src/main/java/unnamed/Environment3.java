/*
 * Three fixed environment levels; $ENTRIES is built once from values() when the class initializes
 * and is returned by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum Environment3 {
    QA,
    STG,
    PROD;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.createEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
