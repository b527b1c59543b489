/*
 * A linked node that pairs a runnable with the executor it runs on. EMPTY is a shared instance
 * whose runnable and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public static final ExecutorTask EMPTY = new ExecutorTask();
    /**
     * Mutable link to the following node; null at the tail.
     */
    public ExecutorTask next;
    public final Runnable runnable;
    public final Executor executor;

    public ExecutorTask() {
        this.runnable = null;
        this.executor = null;
    }

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
