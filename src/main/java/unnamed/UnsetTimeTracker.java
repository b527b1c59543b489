/*
 * Stream seeker that ignores its source: read always returns -1, seekTo does nothing, and
 * createSeekTable returns a constant table built from -9223372036854775807L (Long.MIN_VALUE + 1)
 * and 0.
 */
package unnamed;

public final class UnsetTimeTracker implements StreamSeeker {
    public UnsetTimeTracker(StreamSource source) {
    }

    @Override
    public final long read(StreamInput input) {
        return -1;
    }

    @Override
    public final void seekTo(long j) {
    }

    @Override
    public final SeekTable createSeekTable() {
        return new ConstantSeekTable(-9223372036854775807L, 0);
    }
}
