/*
 * Lists error kinds, each with a fixed integer code. The codes skip 6 and 7, so
 * GEOLOCATION_NOT_ALLOWED has ordinal 6 but code 8; use getCode, not ordinal, to get the code.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum ErrorCode2
{
    UNEXPECTED_ERROR(0),
    IDENTITY_REQUIRED(1),
    AUTHENTICATION_REQUIRED(2),
    NOT_ENTITLED(3),
    CONCURRENCY_LIMIT_REACHED(4),
    PARENTAL_RESTRICTIONS(5),
    GEOLOCATION_NOT_ALLOWED(8),
    RESOURCE_IS_NULL_OR_EMPTY(9),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    private final int code;

    public static EnumEntries<ErrorCode2> getEntries()
    {
        return $ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }

    ErrorCode2(int code)
    {
        this.code = code;
    }

}
