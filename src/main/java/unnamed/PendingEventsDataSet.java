/*
 * Holds two maps of pending events, one for media and one without, as a pair with value-based
 * equals, hashCode and toString.
 */
package unnamed;

import java.util.Map;

public final class PendingEventsDataSet {
    public final Map mediaEvents;
    public final Map noMediaEvents;

    public PendingEventsDataSet(Map map, Map map2) {
        // Null maps are rejected up front. The maps are stored by reference, so changes their
        // owner makes to them show up here.
        map.getClass();
        map2.getClass();
        this.mediaEvents = map;
        this.noMediaEvents = map2;
    }

    public final Map getMediaEvents() {
        return this.mediaEvents;
    }

    public final Map getNoMediaEvents() {
        return this.noMediaEvents;
    }

    @Override
    public int hashCode() {
        // Combines the two map hashes as 31 times the media hash plus the no-media hash, which
        // agrees with equals comparing both maps.
        return (this.mediaEvents.hashCode() * 31) + this.noMediaEvents.hashCode();
    }

    @Override
    public String toString() {
        Map map = this.mediaEvents;
        return "PendingEventsDataSet(mediaEvents=" + map + ", noMediaEvents=" + this.noMediaEvents + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise both maps must match for true.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingEventsDataSet)) {
            return false;
        }
        PendingEventsDataSet pendingEventsDataSet = (PendingEventsDataSet) obj;
        if (!ObjectEquality.areEqual(this.mediaEvents, pendingEventsDataSet.mediaEvents)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.noMediaEvents, pendingEventsDataSet.noMediaEvents)) {
            return false;
        }
        return true;
    }
}
