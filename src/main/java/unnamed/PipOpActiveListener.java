/*
 * Measures how long an app op stays active. When the op turns active, the listener stamps the
 * current time and marks the tracker active. When it turns inactive, it adds the time elapsed
 * since that stamp to the tracker's running total and clears the active flag.
 */
package unnamed;

import android.app.AppOpsManager;

public final class PipOpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final OpActivityTracker tracker;

    public PipOpActiveListener(OpActivityTracker tracker) {
        this.tracker = tracker;
    }

    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        OpActivityTracker current = this.tracker;
        if (active) {
            OpActivityTracker.setActiveSince(current, System.currentTimeMillis());
            OpActivityTracker.setActive(this.tracker, true);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A zero stamp means no start was recorded, and a clock that went backwards would give a
        // negative span; both cases add nothing. Example: a stamp of 1000 and an end of 4500 add
        // 3500 ms.
        if (OpActivityTracker.getActiveSince(current) > 0) {
            OpActivityTracker current2 = this.tracker;
            if (currentTimeMillis >= OpActivityTracker.getActiveSince(current2)) {
                OpActivityTracker.addActiveDuration(current2, currentTimeMillis - OpActivityTracker.getActiveSince(current2));
            }
        }
        OpActivityTracker.setActive(this.tracker, false);
    }
}
