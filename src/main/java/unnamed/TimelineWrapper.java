/*
 * Wraps a timeline and forwards period and window lookups to it. It then marks every returned
 * period and window as a placeholder, mutating the holder objects passed in.
 */
package unnamed;

public final class TimelineWrapper extends TimelineWrapper2 {
    public TimelineWrapper(TimelineMediaSource timelineMediaSource, TaskHandle mediaSourceTimeline) {
        super(mediaSourceTimeline);
    }

    @Override
    public final PeriodHolder getPeriod(int i, PeriodHolder period, boolean z) {
        timeline.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        timeline.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
