/*
 * Collects named, timestamped markers for one request and logs their timings once when finished.
 * Adding and finishing share the object's lock, and any marker added after finish throws.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class MarkerLog {
    public static final boolean DEBUG_ENABLED = DebugLog.enabled;
    public boolean finished = false;
    public final List markers = new ArrayList();

    public final synchronized void addMarker(String name, long threadId) {
        if (this.finished) {
            throw new IllegalStateException("Marker added to finished log");
        }
        this.markers.add(new Marker(name, threadId, SystemClock.elapsedRealtime()));
    }

    public final synchronized void finish(String header) {
        long duration;
        this.finished = true;
        // Duration is the last marker's time minus the first's, so zero or one marker gives 0 and
        // nothing is logged.
        if (this.markers.size() == 0) {
            duration = 0;
        } else {
            long firstTime = ((Marker) this.markers.get(0)).time;
            duration = ((Marker) this.markers.get(this.markers.size() - 1)).time - firstTime;
        }
        if (duration > 0) {
            // Starting from the first marker's time makes its own delta 0. Markers at 100, 130 and
            // 180 ms log a total of 80, then deltas of 0, 30 and 50.
            long previousTime = ((Marker) this.markers.get(0)).time;
            DebugLog.log("", Long.valueOf(duration), header);
            // Each marker is logged with the time passed since the previous one.
            for (Object item : this.markers) {
                Marker marker = (Marker) item;
                long time = marker.time;
                DebugLog.log("", Long.valueOf(time - previousTime), Long.valueOf(marker.threadId), marker.name);
                previousTime = time;
            }
        }
    }

    @Override
    public final void finalize() {
        // A log dropped without finish() is finished here and reported as an error.
        if (this.finished) {
            return;
        }
        finish("Request on the loose");
        DebugLog.logError("Marker log finalized without finish() - uncaught exit point for request");
    }
}
