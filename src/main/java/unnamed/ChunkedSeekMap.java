/*
 * Maps playback times to byte positions in a TimeSource payload by linear interpolation over
 * granule counts, and reports every stream as seekable. The duration is the source's total granule
 * count converted to time by its stream reader.
 */
package unnamed;

import java.math.BigInteger;

public final class ChunkedSeekMap implements PositionMap {

    public final TimeSource source;

    @Override
    public final long getDurationUs() {
        TimeSource source = this.source;
        return TimeSource.getStreamReader(source).granuleToTime(TimeSource.getTotalGranules(source));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public ChunkedSeekMap(TimeSource source, AccessMarker marker) {
        this.source = source;
    }

    @Override
    public final PositionPair getSeekPoints(long j) {
        long granule = TimeSource.getStreamReader(this.source).timeToGranule(j);
        // BigInteger keeps the product of granule and payload byte span from overflowing a long
        // before the division by total granules.
        long start = TimeSource.getPayloadStart(this.source);
        // linear estimate of the byte position, stepped back 30000 bytes and clamped to the payload
        long longValue = start + BigInteger.valueOf(granule).multiply(BigInteger.valueOf(TimeSource.getPayloadEnd(this.source) - TimeSource.getPayloadStart(this.source))).divide(BigInteger.valueOf(TimeSource.getTotalGranules(this.source))).longValue();
        TimeSource source = this.source;
        // Example: payload 0..100000 with 1000 granules and a target of granule 500 gives 50000,
        // stepped back to 20000. Near the start the result is raised to payloadStart, and it never
        // passes payloadEnd - 1.
        TimePosition position = new TimePosition(j, Math.max(TimeSource.getPayloadStart(source), Math.min(longValue + -30000L, TimeSource.getPayloadEnd(source) + -1L)));
        // Both points of the pair hold the same single estimate.
        return new PositionPair(position, position);
    }
}
