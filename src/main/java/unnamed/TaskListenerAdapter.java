/*
 * Routes task outcomes to a TaskCompletion: success sets its result, failure sets its exception,
 * and execute marks it canceled. accept instead schedules a ChainedContinuationRunnable, built
 * from this adapter and the pending task, on the stored executor. That work therefore runs
 * wherever the executor places it, not on the caller's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements SuccessListener, FailureListener, CancelListener, ValueCallback3 {
    public final TaskCompletion listener;
    public final ValueTransformer bridge;
    public final Executor executorRef;

    public TaskListenerAdapter(Executor executor, ValueTransformer valueTransformer, TaskCompletion taskCompletion) {
        this.executorRef = executor;
        this.bridge = valueTransformer;
        this.listener = taskCompletion;
    }

    /**
     * Static accessor that gives the adapter's ValueTransformer to code holding only the adapter.
     */
    public static ValueTransformer getBridge(TaskListenerAdapter adapter) {
        return adapter.bridge;
    }

    @Override
    public final void execute() {
        this.listener.setCanceled();
    }

    @Override
    public final void accept(PendingTask pendingTask) {
        this.executorRef.execute(new ChainedContinuationRunnable(this, pendingTask));
    }

    @Override
    public final void onFailure(Exception exc) {
        this.listener.setException(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.setResult(obj);
    }
}
