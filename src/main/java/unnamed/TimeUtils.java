package unnamed;

/** Helpers that pick timestamps for events. */
public abstract class TimeUtils {
    public static final long resolveTime(TimedEvent event, Long aLong) {
        return resolveTimeOrDefault(event, aLong);
    }

    public static final long getTime(TimedEvent event) {
        return getNonZeroTime(event);
    }

    public static final long resolveTimeOrDefault(TimedEvent event, Long compareTime) {
        // Returns the later of compareTime and the start time, and a null compareTime means the
        // start time. For example, start 100 with compare 250 gives 250, and start 100 with
        // compare 50 gives 100.
        return compareTime == null ? event.getStartTime() : Math.max(compareTime.longValue(), event.getStartTime());
    }


    public static final long getNonZeroTime(TimedEvent eventStamp) {
        // A recorded time of 0 is treated as unset and replaced with the current wall-clock time
        // in milliseconds.
        return eventStamp.getRecordedTime() == 0 ? System.currentTimeMillis() : eventStamp.getRecordedTime();
    }
}
