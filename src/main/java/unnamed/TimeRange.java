/*
 * Abstract pair of start and end times as longs, both supplied by subclasses.
 */
package unnamed;

public abstract class TimeRange {
    public abstract long getStartTime();
    public abstract long getEndTime();
}
