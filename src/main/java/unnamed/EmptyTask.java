/*
 * Runnable that does nothing; its constructor discards the TaskSource.
 */
package unnamed;

public final class EmptyTask implements Runnable {
    public EmptyTask(TaskSource taskSource) {
    }

    @Override
    public final void run() {
    }
}
