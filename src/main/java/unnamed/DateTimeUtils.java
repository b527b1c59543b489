/*
 * Static date helpers: one builds epoch milliseconds from calendar fields, and two constants are
 * exposed through getters.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class DateTimeUtils {
    public static final byte[] emptyBytes = new byte[0];
    public static final int unsetValue = -1;

    /**
     * The fields are interpreted in the default time zone of the new GregorianCalendar. For
     * example, month 3 becomes Calendar month 2, which is March.
     */
    public static final long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = new GregorianCalendar();
        // Clear the milliseconds; the month argument is 1-based.
        cal.set(Calendar.MILLISECOND, 0);
        // This set call does not touch milliseconds, so the earlier clear keeps the result on a
        // whole second.
        cal.set(year, month - 1, day, hour, minute, second);
        return cal.getTime().getTime();
    }

    public static final int getUnsetValue() {
        return unsetValue;
    }

    public static final byte[] getEmptyBytes() {
        return emptyBytes;
    }

}
