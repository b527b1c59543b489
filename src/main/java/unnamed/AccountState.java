/*
 * Fixed set of nine account lifecycle states, with an entries list built once from values() when
 * the enum loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AccountState {
    INITIALIZED,
    ACCOUNT_CREATED,
    ACCOUNT_UPDATED,
    ACCOUNT_DELETED,
    LOGIN,
    LOGOUT,
    REFRESH_SUCCESS,
    REFRESH_NEEDED,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.createEntries(values());

    public static EnumEntries getEntries() {
        return AccountState.$ENTRIES;
    }
}
