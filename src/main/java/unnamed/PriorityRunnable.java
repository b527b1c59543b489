/*
 * Sets the current thread to Android priority 10, the background level, and then runs the wrapped
 * task on that thread.
 */
package unnamed;

public class PriorityRunnable implements Runnable {
    public final GlideThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable(GlideThreadFactory glideThreadFactory, Runnable runnable) {
        this.factory = glideThreadFactory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}
