/*
 * Builds a SegmentReader from an adjuster, a start time and a duration plus fixed values. The
 * start time fills two slots, once as given and once plus one, and the last two arguments are 188
 * and 940.
 */
package unnamed;

public final class TimedSegmentSource extends SegmentReader {
    private static final int TS_PACKET_SIZE_BYTES = 188;

    public TimedSegmentSource(TimeAdjuster id3Channel, long minTimeMs, long durationMs, int nextTransitionSegment, int bitrateBitsPerSecond) {
        super(
                new IdentityLongMapper(),
                new TimestampLocator(nextTransitionSegment, id3Channel, 112_800),
                minTimeMs,
                0L,
                minTimeMs + 1,
                0L,
                durationMs,
                TS_PACKET_SIZE_BYTES,
                188 * 5);
    }
}
