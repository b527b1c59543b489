/*
 * Enumerates named date and time format patterns; each constant stores the pattern string given to
 * its constructor and returns it from getPattern(). Text inside single quotes is literal, so
 * SHORT_MONTH_DAY_YEAR puts a comma after the day, while the a and zzz letters add an AM/PM marker
 * and a time-zone name. getEntries() returns a list built once from values(), in declaration
 * order.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum DatePattern {
    UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    UTC_SECONDS_FRACTION("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    SHORT_MONTH_DAY_YEAR("MMM dd',' yyyy"),
    SHORT_MONTH_DAY("MMM d"),
    NUMERIC_MONTH_DAY_YEAR("MM/dd/yyyy"),
    FULL_MONTH_DAY_YEAR("MMMM dd',' yyyy"),
    FULL_MONTH_DAY_YEAR_HOUR_MINUTES("MMMM dd',' yyyy, h:mm a"),
    SHORT_MONTH_YEAR("MMM yyyy"),
    MONTH_YEAR("MM yyyy"),
    FULL_MONTH_YEAR("MMMM yyyy"),
    SHORT_HOUR_MINUTES_AM_PM("h:mm a"),
    SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM("MMM d, h:mm a"),
    HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR("h:mm a, MMMM dd, yyyy"),
    HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR_TIMEZONE("MMMM dd, yyyy, h:mm a zzz"),
    MONTH_DAY_HOUR_MINUTES_AM_PM_TIMEZONE("MMM d, h:mm a zzz"),
    SHORT_HOUR_MINUTES_AM_PM_TIMEZONE("h:mm a zzz"),
    SHORT_MONTH_SHORT_DAY_YEAR("MMM d, yyyy");

    public static EnumEntries getEntries() {
        return DatePattern.$ENTRIES;
    }

    private DatePattern(String string) {
        pattern = string;
    }

    private final String pattern;
    public final String getPattern() {
        return this.pattern;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
