/*
 * Supplies a span that starts at the wrapped DurationRange's start and ends at the current
 * wall-clock time, read fresh on each getEnd call.
 */
package unnamed;

public final class ClockImpl implements TimestampSource {
    public final DurationRange timeSource;
    
    public ClockImpl(DurationRange timeSource) {
        this.timeSource = timeSource;
    }
    
    @Override
    public long getEnd() {
        return System.currentTimeMillis();
    }
    
    @Override
    public long getStart() {
        return this.timeSource.getStartMillis();
    }
}
