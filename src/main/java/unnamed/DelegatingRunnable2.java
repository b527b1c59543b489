/*
 * Runnable that, when run, passes its stored DeferredTask to the static DeferredTask.runTask.
 */
package unnamed;

public final class DelegatingRunnable2 implements Runnable {
    public final DeferredTask owner;

    public DelegatingRunnable2(DeferredTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        DeferredTask.runTask(this.owner);
    }
}
