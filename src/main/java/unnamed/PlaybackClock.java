/*
 * Timeline that also reports a frame count, a duration in milliseconds and a time conversion.
 */
package unnamed;

public interface PlaybackClock extends MediaTimeline {

    int getFrameCount();

    long getDurationMillis();

    long convertTime(long timeUs);
}
