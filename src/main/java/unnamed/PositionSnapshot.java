/*
 * Immutable record of a track index, a timestampUs value and a flags int, with static accessors
 * that take the instance as an explicit argument.
 */
package unnamed;

public final class PositionSnapshot {
    public final int trackIndex;
    public final long timestampUs;
    public final int flags;

    public PositionSnapshot(int trackIndex, long timestampUs, int flags) {
        this.trackIndex = trackIndex;
        this.timestampUs = timestampUs;
        this.flags = flags;
    }

    public static int getTrackIndex(PositionSnapshot $this) {
        return $this.trackIndex;
    }

    public static int getFlags(PositionSnapshot $this) {
        return $this.flags;
    }

    public static long getTimestampUs(PositionSnapshot $this) {
        return $this.timestampUs;
    }
}
