/*
 * Accumulates how long an app operation stays active. On activation it records the start time in
 * the AppOpsTracker and sets its active flag; on deactivation it adds the elapsed milliseconds to
 * the tracker's running total and clears the flag.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpActiveListener implements AppOpsManager.OnOpActiveChangedListener {
    public final AppOpsTracker tracker;

    public AppOpActiveListener(AppOpsTracker appOpsTracker) {
        this.tracker = appOpsTracker;
    }

    @Override
    public final void onOpActiveChanged(String str, int i, String str2, boolean z) {
        AppOpsTracker appOpsTracker = this.tracker;
        if (z) {
            AppOpsTracker.setActiveSince(appOpsTracker, System.currentTimeMillis());
            AppOpsTracker.setActive(this.tracker, true);
            return;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Time is added only when a start was recorded and the clock has not gone backwards; e.g.
        // start 1000 and now 1500 adds 500.
        if (AppOpsTracker.getActiveSince(appOpsTracker) > 0 && jCurrentTimeMillis >= AppOpsTracker.getActiveSince(this.tracker)) {
            AppOpsTracker.addActiveTime(this.tracker, jCurrentTimeMillis - AppOpsTracker.getActiveSince(this.tracker));
        }
        // The flag is cleared even when no time was added.
        AppOpsTracker.setActive(this.tracker, false);
    }
}
