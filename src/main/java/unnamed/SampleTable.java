/*
 * Holds one track's samples as parallel arrays indexed by sample number: offsets, sizes,
 * timestamps and flags. The constructor requires all four arrays to have equal length and ORs a
 * marker bit into the last sample's flags. previousSyncSample and nextSyncSample search the
 * timestamps for a time, then walk backward or forward to the nearest sample whose flag bit 1 is
 * set. Both return -1 if there is none.
 */
package unnamed;

public final class SampleTable {
    public final int sampleTotal;
    public final TrackOwner trackOwner;
    public final long durationUs;
    public final long[] offsets;
    public final long[] timestamps;
    public final int[] sizes;
    public final int trackId;
    public final int[] flags;

    public SampleTable(TrackOwner trackOwner, long[] offsets, int[] sizes, int trackId, long[] timestamps, int[] flags, long durationUs) {
        // Together these checks guarantee that all four arrays have the length later stored in
        // sampleTotal.
        Assertions2.checkArgument(sizes.length == timestamps.length);
        Assertions2.checkArgument(offsets.length == timestamps.length);
        Assertions2.checkArgument(flags.length == timestamps.length);
        this.trackOwner = trackOwner;
        this.offsets = offsets;
        this.sizes = sizes;
        this.trackId = trackId;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleTotal = offsets.length;
        // The caller's flags array is stored by reference and modified in place, and an empty
        // table skips this step.
        if (flags.length > 0) {
            // Marks the final sample
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    public final int previousSyncSample(long timeUs) {
        // Walks backward from the floor index. A start below zero, or no set bit 1 down to index
        // 0, returns -1.
        for (int sampleIndex = ObjectsUtil.binarySearchFloor(this.timestamps, timeUs, true, false); sampleIndex >= 0; sampleIndex--) {
            if ((this.flags[sampleIndex] & 1) != 0) {
                return sampleIndex;
            }
        }
        return -1;
    }

    public final int nextSyncSample(long timeUs) {
        // Walks forward from the ceiling index. A start at or past the end, or no set bit 1
        // through the last sample, returns -1.
        for (int sampleIndex = ObjectsUtil.binarySearchCeil(this.timestamps, timeUs, true, false); sampleIndex < this.timestamps.length; sampleIndex++) {
            if ((this.flags[sampleIndex] & 1) != 0) {
                return sampleIndex;
            }
        }
        return -1;
    }
}
