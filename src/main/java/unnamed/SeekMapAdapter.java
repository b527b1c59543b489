/*
 * Seek map that is always seekable and reports a fixed constant duration, ignoring the constructor
 * argument; any requested time maps to one seek point at that time with position 0.
 */
package unnamed;

public final class SeekMapAdapter implements SeekMap {
    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        TimePosition timePosition = new TimePosition(timeUs, 0L);
        return new SeekPoints(timePosition, timePosition);
    }

    public SeekMapAdapter(long durationUs) {
    }
}
