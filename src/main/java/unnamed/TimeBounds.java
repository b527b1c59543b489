/*
 * Holds start, end and duration values along with a SampleQueue of its own; UNSET fills all three
 * values with the same sentinel.
 */
package unnamed;

public final class TimeBounds {
    public static final TimeBounds UNSET = new TimeBounds(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final SampleQueue sampleQueue;
    public final long durationUs;
    public final long endUs;
    public final long startUs;

    public TimeBounds(long startUs, long endUs, long durationUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.sampleQueue = new SampleQueue(10);
    }
}
