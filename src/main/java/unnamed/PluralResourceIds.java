package unnamed;

/**
 * The plurals' resource ids under the name their callers use (the seek bar's time description):
 * each field holds an id from R.plurals, copied when this class initialises. Written from its callers.
 */
public abstract class PluralResourceIds {
    public static int time_value_hours = R.plurals.time_value_hours;
    public static int time_value_minutes = R.plurals.time_value_minutes;
    public static int time_value_seconds = R.plurals.time_value_seconds;
    public static int metering_message_text_content_count = R.plurals.metering_message_text_content_count;
}
