/*
 * Maps string ids to TrackerEntry records and reports the source's entry to an EventTracker when
 * updateEntry links a destination id to a source id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TrackerRegistry2 {
    public final EventTracker tracker;
    public final Map entries;

    public TrackerRegistry2(EventTracker eventTracker) {
        this.tracker = eventTracker;
        this.entries = new HashMap();
    }

    public final EventTracker getTracker() {
        return this.tracker;
    }

    public final void putEntry(String id, TrackerEntry entry) {
        this.entries.put(id, entry);
    }

    /**
     * If sourceId has an entry, it is recorded with startTime and a one-element array holding
     * destinationId. Either way, destinationId then gets a fresh entry stamped with startTime, and
     * the source entry stays in the map.
     */
    public final void updateEntry(String destinationId, String sourceId, long startTime) {
        TrackerEntry entry = (TrackerEntry) this.entries.get(sourceId);
        String[] strArr = {destinationId};
        if (entry != null) {
            this.tracker.record(entry, startTime, strArr);
        }
        this.entries.put(destinationId, new TrackerEntry(startTime, null, null));
    }
}
