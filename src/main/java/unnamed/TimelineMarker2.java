/*
 * Immutable value for a marker on a playback timeline. It holds a start position in milliseconds,
 * an optional end, a label, and an optional break session and interstitial, and it has equals,
 * hashCode and toString over all five fields.
 */
package unnamed;

public final class TimelineMarker2 {
    public final long startPositionMs;
    public final Long endPositionMs;
    public final String label;
    public final BreakSession2 breakSession;
    public final PlaybackEvents interstitial;

    public TimelineMarker2(long startPositionMs, Long endPositionMs, String label, BreakSession2 breakSession, PlaybackEvents interstitial) {
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.label = label;
        this.breakSession = breakSession;
        this.interstitial = interstitial;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineMarker2)) {
            return false;
        }
        TimelineMarker2 otherTimelineMarker2 = (TimelineMarker2) other;
        // The start positions compare as primitives; the other four fields go through
        // ObjectEquality.areEqual.
        return this.startPositionMs == otherTimelineMarker2.startPositionMs && ObjectEquality.areEqual(this.endPositionMs, otherTimelineMarker2.endPositionMs) && ObjectEquality.areEqual(this.label, otherTimelineMarker2.label) && ObjectEquality.areEqual(this.breakSession, otherTimelineMarker2.breakSession) && ObjectEquality.areEqual(this.interstitial, otherTimelineMarker2.interstitial);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, startPositionMs
        // 5000 gives Long.hashCode 5000 and a first term of 155000.
        int result = Long.hashCode(this.startPositionMs) * 31;
        Long endPositionMs = this.endPositionMs;
        // Calls hashCode on label directly, so label must be non-null here. A null endPositionMs,
        // breakSession or interstitial contributes 0.
        result = ((result + (endPositionMs == null ? 0 : endPositionMs.hashCode())) * 31 + this.label.hashCode()) * 31;
        BreakSession2 breakSession = this.breakSession;
        result = (result + (breakSession == null ? 0 : breakSession.hashCode())) * 31;
        PlaybackEvents interstitial = this.interstitial;
        return result + (interstitial != null ? interstitial.hashCode() : 0);
    }

    @Override
    public String toString() {
        long startPositionMs = this.startPositionMs;
        Long endPositionMs = this.endPositionMs;
        String label = this.label;
        BreakSession2 breakSession = this.breakSession;
        PlaybackEvents interstitial = this.interstitial;
        return "TimelineMarker(startPositionMs=" + startPositionMs + ", endPositionMs=" + endPositionMs + "" + label + ", breakSession=" + breakSession + ", interstitial=" + interstitial + ")";
    }
}
