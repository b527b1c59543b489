/*
 * Wraps a Runnable and sets the calling thread's priority to 0, the Android default, before
 * running it.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int i) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        this.runnable.run();
    }
}
