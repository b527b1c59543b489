/*
 * Handles finished PendingTasks by dispatching failures to a FailureListener on the given
 * executor. Canceled and successful tasks are ignored, and nothing is dispatched while the
 * listener is null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionNotifier implements ValueCallback3 {

    public final Object lock = new Object();

    public final Executor executor;

    public FailureListener listener;

    public TaskCompletionNotifier(Executor executor, FailureListener failureListener) {
        this.executor = executor;
        this.listener = failureListener;
    }

    /**
     * These static accessors expose the listener and the lock that guards it to other classes.
     */
    public static FailureListener getListener(TaskCompletionNotifier notifier) {
        return notifier.listener;
    }

    public static Object getLock(TaskCompletionNotifier notifier) {
        return notifier.lock;
    }

    @Override
    public final void accept(PendingTask pendingTask) {

        // A task counts as failed here only if it finished without being canceled and without
        // succeeding.
        if (!pendingTask.isCanceled() && !pendingTask.isSuccessful()) {

            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new ListenerDispatchRunnable(this, pendingTask));

        }

    }
}
