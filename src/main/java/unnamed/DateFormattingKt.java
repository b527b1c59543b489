/*
 * Parses and formats timestamp strings through SimpleDateFormat instances built from DatePattern
 * values, and turns them into relative phrases or short dates. Every parser comes from
 * createFormat, which reads in UTC with a US locale. Output shifts to the device zone only when
 * isSameTimeZone is true. timeAgo chains parseFirstValid, the threshold helpers, and relativeTime
 * or formatSmart; formatRelative steps from minute to hour resolution and then to formatAbsolute.
 * Depending on the method, a parse failure either escapes as an unchecked ParseException or
 * becomes null, "" or false.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.icu.text.RelativeDateTimeFormatter;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormattingKt {
    /**
     * Picks phrasing by age. Up to one hour (say 30 minutes) uses minute resolution, and over one
     * up to four hours (say 2 hours) uses hour resolution. Anything older (5 hours) goes to
     * formatAbsolute, which parses the string again. Future dates give a negative elapsed time and
     * take the minute branch.
     */
    public static final String formatRelative(String date, DatePattern fromFormat, DatePattern toFormat, boolean isSameTimeZone) {
        try {
            long now = now();
            Date parse = createFormat(fromFormat).parse(date);
            long time = parse != null ? parse.getTime() : 0;
            long elapsed = now - time;
            if (elapsed <= DateUtils.HOUR_IN_MILLIS) {
                return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
            }
            if (elapsed <= 4 * DateUtils.HOUR_IN_MILLIS) {
                return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.HOUR_IN_MILLIS).toString();
            }
            return formatAbsolute(fromFormat, toFormat, date, isSameTimeZone);
        } catch (ParseException e) {
            // The ParseException leaves unchecked through sneakyThrow; the throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    /**
     * Default-argument entry point. Mask bit 2 defaults fromFormat to UTC, bit 4 defaults toFormat
     * to SHORT_MONTH_DAY, and bit 8 sets isSameTimeZone to true. For example, mask 6 replaces both
     * patterns but keeps the passed flag.
     */
    public static String formatRelative$default(String date, DatePattern fromFormat, DatePattern toFormat, boolean isSameTimeZone, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromFormat = DatePattern.UTC;
        }
        if ((mask & 4) != 0) {
            toFormat = DatePattern.SHORT_MONTH_DAY;
        }
        if ((mask & 8) != 0) {
            isSameTimeZone = true;
        }
        return formatRelative(date, fromFormat, toFormat, isSameTimeZone);
    }

    public static final String formatAbsolute(DatePattern fromFormat, DatePattern toFormat, String date, boolean isSameTimeZone) {
        try {
            Date parse = createFormat(fromFormat).parse(date);
            if (parse == null) {
                return "";
            }
            return formatDate(toFormat, parse, isSameTimeZone);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    public static final String formatDate(DatePattern external, Date date, boolean isSameTimeZone) {
        DateFormat format = createFormat(external);
        // createFormat always sets UTC, so without this flag the output is in UTC; with it, the
        // same instant is shown in the device's default zone.
        if (isSameTimeZone) {
            format.setTimeZone(TimeZone.getDefault());
        }
        String format2 = format.format(date);
        return format2;
    }

    /**
     * Matches the exact pattern text. SHORT_MONTH_YEAR and FULL_MONTH_YEAR are each reached by two
     * spellings, and null or any unlisted text returns null.
     */
    public static final DatePattern patternToFormat(String pattern) {
        if (pattern != null) {
            switch (pattern) {
                case "MMMM y":
                    return DatePattern.FULL_MONTH_YEAR;
                case "MMM yyyy":
                    return DatePattern.SHORT_MONTH_YEAR;
                case "h:mm a":
                    return DatePattern.SHORT_HOUR_MINUTES_AM_PM;
                case "MMM d, yyyy":
                    return DatePattern.SHORT_MONTH_SHORT_DAY_YEAR;
                case "h:mm a zzz":
                    return DatePattern.SHORT_HOUR_MINUTES_AM_PM_TIMEZONE;
                case "MMMM dd, yyyy, h:mm a zzz":
                    return DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR_TIMEZONE;
                case "yyyy-MM-dd'T'HH:mm:ss'Z'":
                    return DatePattern.UTC;
                case "MMM d":
                    return DatePattern.SHORT_MONTH_DAY;
                case "MMM y":
                    return DatePattern.SHORT_MONTH_YEAR;
                case "MMMM dd, yyyy, h:mm a":
                    return DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES;
                case "MMM dd',' yyyy":
                    return DatePattern.SHORT_MONTH_DAY_YEAR;
                case "MMMM dd',' yyyy":
                    return DatePattern.FULL_MONTH_DAY_YEAR;
                case "MMMM yyyy":
                    return DatePattern.FULL_MONTH_YEAR;
                case "MMM d, h:mm a zzz":
                    return DatePattern.MONTH_DAY_HOUR_MINUTES_AM_PM_TIMEZONE;
                case "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'":
                    return DatePattern.UTC_SECONDS_FRACTION;
                case "MM yyyy":
                    return DatePattern.MONTH_YEAR;
                case "MMM d, h:mm a":
                    return DatePattern.SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM;
                case "h:mm a, MMMM dd, yyyy":
                    return DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR;
                default:
                    break;
            }
        }
        return null;
    }

    public static final String formatSmart(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Field 1 is Calendar.YEAR, so a date in the current year drops the year (SHORT_MONTH_DAY)
        // and any other keeps it. Both Calendars use the default zone, matching the true flag
        // passed to formatDate.
        int i = instance.get(1);
        Calendar instance2 = Calendar.getInstance();
        DatePattern datePattern = i != instance2.get(1) ? DatePattern.SHORT_MONTH_DAY_YEAR : DatePattern.SHORT_MONTH_DAY;
        return formatDate(datePattern, date, true);
    }

    /**
     * An unparseable string is swallowed and yields false. A parsed instant is checked by
     * DateUtils.isToday against the device zone, not UTC.
     */
    public static final boolean isToday(String str) {
        Long l = null;
        try {
            Date parse = createFormat(DatePattern.UTC).parse(str);
            if (parse != null) {
                l = Long.valueOf(parse.getTime());
            }
        } catch (ParseException e) {
        }
        if (l != null) {
            return DateUtils.isToday(l.longValue());
        }
        return false;
    }

    /**
     * Strict comparison, so with i = 2 this is true only below 172,800,000 ms; a negative elapsed
     * time always counts as within.
     */
    public static final boolean isWithinDays(long j, int i) {
        return j < DateUtils.DAY_IN_MILLIS * ((long) i);
    }

    /**
     * True below 60,000 ms, so future instants also count.
     */
    public static final boolean isJustNow(long j) {
        return j < DateUtils.MINUTE_IN_MILLIS;
    }

    /**
     * Strictly under four hours, whereas formatRelative's hour branch also includes exactly four.
     */
    public static final boolean isRecent(DatePattern datePattern, String str) {
        try {
            long now = now();
            Date parse = createFormat(datePattern).parse(str);
            return now - (parse != null ? parse.getTime() : 0) < ((long) 4) * DateUtils.HOUR_IN_MILLIS;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Buckets by age: under a minute gives "Just Now", under a day a relativeTime phrase, under
     * two days "1 day ago" (36 hours lands here), under three "2 days ago", and anything older a
     * formatSmart date. Input that no pattern parses returns "".
     */
    public static final String timeAgo(String createdAt, DatePattern datePattern) {
        Date parseFirstValid = parseFirstValid(createdAt, datePattern);
        if (parseFirstValid == null) {
            return "";
        }
        long elapsed = now() - parseFirstValid.getTime();
        if (isJustNow(elapsed)) {
            return "Just Now";
        }
        if (isWithinDays(elapsed, 1)) {
            // Re-renders the instant in the UTC pattern, the only one relativeTime parses, so
            // input matched by another pattern still gets a phrase.
            String format = createFormat(DatePattern.UTC).format(parseFirstValid);
            String relativeTime = relativeTime(format);
            if (relativeTime != null) {
                return relativeTime;
            }
            String fallback;
            // Any Throwable here, including the rethrown ParseException, ends as "".
            try {
                fallback = relativeTime(createdAt);
            } catch (Throwable th) {
                fallback = null;
            }
            return fallback == null ? "" : fallback;
        } else if (isWithinDays(elapsed, 2)) {
            return "1 day ago";
        } else {
            if (isWithinDays(elapsed, 3)) {
                return "2 days ago";
            }
            return formatSmart(parseFirstValid);
        }
    }

    /**
     * Tries the caller's pattern first, then UTC, then UTC_SECONDS_FRACTION. The first non-null
     * parse wins, any Throwable counts as a miss, and null means every pattern failed. Passing UTC
     * simply tries it twice.
     */
    public static final Date parseFirstValid(String str, DatePattern datePattern) {
        List<DatePattern> patterns = CollectionsKt.createListBuilder();
        if (datePattern != null) {
            patterns.add(datePattern);
        }
        patterns.add(DatePattern.UTC);
        patterns.add(DatePattern.UTC_SECONDS_FRACTION);
        for (DatePattern candidate : CollectionsKt.filterNotNull(CollectionsKt.build(patterns))) {
            Date parsed;
            try {
                parsed = createFormat(candidate).parse(str);
            } catch (Throwable th) {
                parsed = null;
            }
            if (parsed != null) {
                return parsed;
            }
        }
        return null;
    }

    public static final String relativeHoursMinutes(String timestamp) {
        try {
            Date parse = createFormat(DatePattern.UTC).parse(timestamp);
            long elapsed = now() - (parse != null ? parse.getTime() : 0);
            long hours = elapsed / DateUtils.HOUR_IN_MILLIS;
            // Minutes left after whole hours: 135 minutes elapsed gives hours 2 and minutes 15,
            // which in an English locale reads "2 hours and 15 minutes ago".
            long minutes = (elapsed / DateUtils.MINUTE_IN_MILLIS) - (hours * ((long) 60));
            RelativeDateTimeFormatter instance = RelativeDateTimeFormatter.getInstance();
            String result = "";
            if (hours > 0) {
                String format = instance.format((double) hours, RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.HOURS);
                if (minutes > 0) {
                    // Joins the hour and minute parts into one phrase
                    format = StringsKt.replace(format, "ago", "and ", false);
                }
                result = format;
            }
            // Under one minute, or a future instant, leaves both parts at zero or below and
            // returns "".
            if (minutes <= 0) {
                return result;
            }
            String format2 = instance.format((double) minutes, RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.MINUTES);
            return result + format2;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Minute-resolution phrase that asks for numeric dates wherever DateUtils shows a date.
     * Returns null only on a null parse.
     */
    public static final String relativeTime(String timestamp) {
        try {
            Date parse = createFormat(DatePattern.UTC).parse(timestamp);
            if (parse != null) {
                return DateUtils.getRelativeTimeSpanString(parse.getTime(), now(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE).toString();
            }
            return null;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A new instance per call keeps SimpleDateFormat, which is not thread-safe, from being shared.
     * Locale.US fixes month names and AM/PM text regardless of the device locale.
     */
    public static final SimpleDateFormat createFormat(DatePattern datePattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern.getPattern(), Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat;
    }

    public static final long now() {
        return System.currentTimeMillis();
    }

    // Rethrows a checked exception without declaring it, as the Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception escapes unchanged and this never
        // returns normally.
        throw (T) thrown;
    }
}
