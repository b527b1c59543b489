/*
 * Parses a date string with a given SimpleDateFormat in a given time zone and returns null, rather
 * than throwing, when the text does not match the pattern.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateParser {
    public static final Date parseDate(String text, SimpleDateFormat pattern, TimeZone timezone) {
        text.getClass();
        pattern.getClass();

        timezone.getClass();
        Date date;
        try {
            // setTimeZone changes the caller's format object, and the zone stays set on it after
            // this call.
            pattern.setTimeZone(timezone);
            date = pattern.parse(text);
        } catch (ParseException ex) {
            date = null;
        }
        return date;
    }

    /**
     * Default-argument bridge: mask bit 1 swaps in a pattern with a literal 'T' and 'Z' in the
     * default locale, and bit 2 swaps in the default time zone. For example, mask 3 replaces both.
     */
    public static Date parseDate$default(String str, SimpleDateFormat pattern, TimeZone timezone, int mask, Object obj) {
        if ((mask & 1) != 0) {
            pattern = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        }
        if ((mask & 2) != 0) {
            timezone = TimeZone.getDefault();
            timezone.getClass();
        }
        return parseDate(str, pattern, timezone);
    }
}
