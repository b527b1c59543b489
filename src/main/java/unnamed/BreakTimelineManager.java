package unnamed;

/**
 * Reports a relative duration and a relative position, both in milliseconds.
 */
public interface BreakTimelineManager {
    long getRelativeDurationMs();

    long getRelativePositionMs();
}
