/*
 * Implements Executor with an empty execute method, so no thread ever runs a task.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    // Submitted tasks are discarded.
    @Override
    public final void execute(Runnable runnable) {
    }
}
