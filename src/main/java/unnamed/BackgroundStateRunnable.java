/*
 * Under the monitor's lock, moves an AppStateMonitor from foreground to background and notifies
 * each listener with false, but only when both its foreground and visible flags are set; otherwise
 * it just logs that the app is still foreground.
 */
package unnamed;

import java.util.Iterator;

public final class BackgroundStateRunnable implements Runnable {
    public final AppStateMonitor owner;

    public BackgroundStateRunnable(AppStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Holding the monitor's lock keeps the flag check, the flag change and the listener loop
        // together against other code locking the same object.
        Object lock = AppStateMonitor.getLock(this.owner);
        synchronized(lock) {
            if (AppStateMonitor.isForeground(this.owner)) {
                if (AppStateMonitor.isVisible(this.owner)) {
                    AppStateMonitor.setForeground(this.owner, false);
                    Logger9.log("App went background");
                    Iterator iterator = AppStateMonitor.getListeners(this.owner).iterator();

                    while(iterator.hasNext()) {
                        BackgroundListener listener = (BackgroundListener)iterator.next();

                        // A throwing listener is logged and skipped, so the remaining listeners
                        // are still notified.
                        try {
                            listener.onChanged(false);
                        } catch (Exception e) {
                            Logger9.error("", e);
                        }
                    }

                    // Returning here skips the still-foreground log below.
                    return;
                }
            }

            Logger9.log("App is still foreground");
        }
    }
}
