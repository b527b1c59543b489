/*
 * Combines several child media sources into one source whose periods pair up the children's
 * periods. prepareSourceInternal registers each child under its array index as the event tag.
 * onSourceEvent collects each child's timeline and requires every child to report the same period
 * count; once all children have reported, it publishes the first child's timeline through
 * refreshSourceInfo. createPeriod maps a period to the same period index in every child and wraps
 * the child periods in a MergingMediaPeriod, which releasePeriod unpacks. resetSourceState
 * restores the waiting state for a new preparation.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MergingMediaSource2 extends EventRegistry {

    public static final MediaItemInfo EMPTY_TRACK_GROUPS;
    public final MediaSourceHost[] mediaSources;
    public final Multimap2 bufferPool;
    public final ArrayList pendingSources;
    public final Map periodMap;
    /**
     * Holds -1 until the first child timeline arrives; after that it is the period count every
     * later child must match.
     */
    public int periodCount;
    /**
     * Set on a period count mismatch. Once it is set, onSourceEvent ignores further events and
     * maybeThrowPrepareError throws it.
     */
    public MergeException pendingException;
    public final TaskHandle[] timelines;
    /**
     * Indexed as [period][child]. It is allocated zero-filled on the first timeline and subtracted
     * from positionUs in createPeriod.
     */
    public long[][] periodOffsets;
    public final ShuffleOrder shuffleOrder;

    static {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.setMediaId("MergingMediaSource");
        EMPTY_TRACK_GROUPS = builder.build();
    }

    public MergingMediaSource2(boolean useIdealIntervals, boolean useYield, ShuffleOrder shuffleOrder, MediaSourceHost... mediaSources) {
        this.mediaSources = mediaSources;
        this.shuffleOrder = shuffleOrder;
        this.pendingSources = new ArrayList(Arrays.asList(mediaSources));
        this.periodCount = -1;
        this.timelines = new TaskHandle[mediaSources.length];
        this.periodOffsets = new long[0][];
        this.periodMap = new HashMap();
        this.bufferPool = CollectorFactory.boundedCollector(8).setCapacity(2).build();
    }

    @Override
    public final PlaybackPosition transformEvent(Object eventTag, PlaybackPosition event) {
        // Only events tagged with child index 0 are forwarded; events from every other child map
        // to null.
        return ((Integer) eventTag == 0) ? event : null;
    }

    @Override
    public final void maybeThrowPrepareError() {
        try {
            MergeException exception = this.pendingException;
            if (exception != null) {
                throw exception;
            }
            super.maybeThrowPrepareError();
        } catch (Throwable e) {
            // Rethrows the pending exception, or anything the superclass throws, unchanged and
            // without wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onTrackGroupsChanged(MediaItemInfo trackGroups) {
        this.mediaSources[0].onTrackGroupsChanged(trackGroups);
    }

    @Override
    public final MediaPeriodHandle createPeriod(PlaybackPosition position, AllocatorInfo allocator, long positionUs) {
        TaskHandle[] timelines = this.timelines;
        int length = this.mediaSources.length;
        MediaPeriodHandle[] childPeriods = new MediaPeriodHandle[length];
        Object periodUid = position.value;
        // Call this only after every child timeline is stored, because each timelines[i] is read.
        // The period index comes from the first child's timeline. Child i then gets its own uid
        // for that index, plus positionUs minus periodOffsets[index][i].
        int periodIndex = timelines[0].getPeriodIndex(periodUid);
        for (int i = 0; i < length; i++) {
            Object childPeriodUid = this.timelines[i].getPeriodUid(periodIndex);
            PlaybackPosition childPosition = position.withValue(childPeriodUid);
            childPeriods[i] = this.mediaSources[i].createPeriod(childPosition, allocator, positionUs - periodOffsets[periodIndex][i]);
        }
        ShuffleOrder shuffleOrder = this.shuffleOrder;
        long[][] offsets = this.periodOffsets;
        return new MergingMediaPeriod(shuffleOrder, offsets[periodIndex], childPeriods);
    }

    @Override
    public final void releasePeriod(MediaPeriodHandle period) {
        MergingMediaPeriod mergingPeriod = (MergingMediaPeriod) period;
        for (int i = 0; i < this.mediaSources.length; i++) {
            this.mediaSources[i].releasePeriod(mergingPeriod.getChildPeriod(i));
        }
    }

    @Override
    public final MediaItemInfo getTrackGroups() {
        MediaSourceHost[] mediaSources = this.mediaSources;
        // The first child's track groups stand for the merged source; with no children, the
        // placeholder built in the static block is returned.
        return mediaSources.length > 0 ? mediaSources[0].getTrackGroups() : EMPTY_TRACK_GROUPS;
    }

    @Override
    public final void prepareSourceInternal(SessionEventListener input) {
        super.prepareSourceInternal(input);
        for (int i = 0; i < this.mediaSources.length; i++) {
            this.register(i, this.mediaSources[i]);
        }
    }

    @Override
    public final void resetSourceState() {
        super.resetSourceState();
        Arrays.fill(this.timelines, (Object) null);
        this.periodCount = -1;
        this.pendingException = null;
        this.pendingSources.clear();
        Collections.addAll(this.pendingSources, this.mediaSources);
    }

    @Override
    public final void onSourceEvent(Object eventTag, MediaSourceHost source, TaskHandle event) {
        int periodCount;
        if (this.pendingException != null) {
            return;
        }
        // Example: two children report 3 periods each. The first event sets periodCount to 3 and
        // allocates a 3x2 offset table, the second event matches, and both children leave
        // pendingSources. If the second reported 2 periods instead, pendingException is set before
        // it leaves pendingSources, so refreshSourceInfo is never reached.
        if (this.periodCount == -1) {
            periodCount = event.getPeriodCount();
            this.periodCount = periodCount;
        } else if (event.getPeriodCount() != this.periodCount) {
            this.pendingException = new MergeException(0);
            return;
        } else {
            periodCount = this.periodCount;
        }
        if (this.periodOffsets.length == 0) {
            this.periodOffsets = (long[][]) Array.newInstance(long.class, periodCount, this.timelines.length);
        }
        this.pendingSources.remove(source);
        // eventTag is the child index passed to register, so each timeline lands in its own
        // child's slot.
        this.timelines[(Integer) eventTag] = event;
        if (this.pendingSources.isEmpty()) {
            this.refreshSourceInfo(this.timelines[0]);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
