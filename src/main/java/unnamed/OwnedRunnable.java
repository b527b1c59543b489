/*
 * Runnable that keeps a WorkerTask for its string form and exposes setting an exclusive owner
 * thread through its AbstractOwnableSynchronizer base. The marker argument is not kept.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {

    public final WorkerTask worker;

    public OwnedRunnable(WorkerTask worker, WorkerTaskMarker marker) {
        this.worker = worker;
    }

    /**
     * Static helper, because setExclusiveOwnerThread is protected in the base class.
     */
    public static void setOwnerThread(OwnedRunnable owner, Thread thread) {
        owner.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return worker.toString();
    }
}
