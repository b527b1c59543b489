/*
 * Interface for a span given by start and end times in milliseconds.
 */
package unnamed;

public interface DurationRange {
    long getEndMillis();
    long getStartMillis();
}
