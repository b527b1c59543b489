package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarSpec {

    /**
     * A spec with no time in millis set and the default TimeZone.
     */
    public static final CalendarSpec DEFAULT = new CalendarSpec(null, null);

    /**
     * Returns a CalendarSpec for creating a Calendar in the default TimeZone.
     */
    public static CalendarSpec getDefault() { return DEFAULT; }

    /**
     * Null leaves the Calendar at the current time that Calendar.getInstance starts with.
     */
    public final Long timeMillis;
    public final TimeZone timeZone;

    /**
     * All input parameters may be null.
     *
     * @param timeMillis Specifies the initial value of the Calendar in
     * milliseconds since the epoch.  The value null indicates that no time
     * in millis is set.
     * @param timeZone Specifies the time zone of the Calendar.  The value null
     * indicates the default time zone.
     */
    public CalendarSpec(Long timeMillis, TimeZone timeZone) {
        this.timeMillis = timeMillis;
        this.timeZone = timeZone;
    }

    /**
     * Returns a Calendar in this spec's TimeZone.
     */
    public Calendar getCalendar() {
        return calendarIn(timeZone);
    }

    /**
     * Creates a Calendar in the given TimeZone, or in the default TimeZone
     * when it is null, set to this spec's time in millis when one is given.
     *
     * @param timeZone The TimeZone of the Calendar, or null for the default.
     */
    public Calendar calendarIn(TimeZone timeZone) {
        // getInstance starts at the current time in the chosen zone, or the default zone when it
        // is null.
        Calendar calendar = timeZone == null
                ? Calendar.getInstance()
                : Calendar.getInstance(timeZone);
        // Millis are an absolute instant, so the zone changes only field values such as the hour,
        // not the instant.
        if (timeMillis != null) calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
