/*
 * Runnable that runs a SyncWorker's work one run at a time, using the worker's lock and running
 * flag to skip overlapping runs.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {

    public final SyncWorker owner;

    public GuardedRunnable(SyncWorker worker) {
        this.owner = worker;
    }

    @Override
    public final void run() {
        // skip when another run is already in progress
        synchronized (SyncWorker.getLock(this.owner)) {
            if (SyncWorker.isRunning(this.owner)) {
                return;
            }
            SyncWorker.setRunning(this.owner, true);
        }
        try {
            SyncWorker.execute(this.owner);
        } catch (Exception e) {
            SyncWorker.getErrorReporter(this.owner).reportError(2023, -1L, e);
        }
        // The flag is cleared under the same lock, so the next run can claim it.
        synchronized (SyncWorker.getLock(this.owner)) {
            SyncWorker.setRunning(this.owner, false);
        }
    }
}
